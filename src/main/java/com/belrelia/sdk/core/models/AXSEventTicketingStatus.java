/*
 * Each constant carries a numeric ticketing-status code. The codes are not contiguous: 4, 15 to
 * 26, 28 and 35 have no constant. parse turns a raw code back into a constant.
 */
package com.belrelia.sdk.core.models;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum AXSEventTicketingStatus {
    Unknown(0),
    BuyTickets(1),
    Cancelled(2),
    Free(3),
    Postponed(5),
    Rescheduled(6),
    SoldOut(7),
    TBD(8),
    FreeComp(9),
    Private(10),
    VenueChange(11),
    Unavailable(12),
    ByPhoneOnly(13),
    BoxOfficeOnly(14),
    BuyAdmission(27),
    BuyNow(29),
    Buy(30),
    Select(31),
    Go(32),
    LimitedAvailablity(33),
    SignUpHere(34),
    Suspended(36),
    PostponedAllowSales(37),
    RescheduledAndVenueChange(38);

    public static final Companion Companion = new Companion(null);
    private final int code;

    AXSEventTicketingStatus(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }

    public static final class Companion {
        private Companion() {
        }

        /** Returns the status with the given code, or Unknown if none matches. */
        public final AXSEventTicketingStatus parse(int code) {
            // A linear scan of values(), which builds a fresh array on each call. parse(33)
            // returns LimitedAvailablity; parse(4) returns Unknown because no constant has code 4.
            for (AXSEventTicketingStatus status : AXSEventTicketingStatus.values()) {
                if (status.getCode() == code) {
                    return status;
                }
            }
            return AXSEventTicketingStatus.Unknown;
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
