package com.belrelia.sdk.core.enums;

/**
 * A legacy ticket's barcode status, by the status id of the ticket's barcode. The Flash states
 * (FS...) are the codes the Flash system reports for its own tickets.
 */
public enum BarcodeStatus {
    Unknown(-1),
    Available(1),
    Shared(2),
    Received(3),
    Revoked(4),
    Forwarded(12),
    FSReceived(13),
    FSRedeemed(14),
    FSListed(15),
    FSForwarded(16);

    private final int value;

    BarcodeStatus(int value) {
        this.value = value;
    }

    public int getVal() {
        return value;
    }

    /** An id with no status gives Unknown. */
    public static BarcodeStatus fromInt(int value) {
        for (BarcodeStatus status : values()) {
            if (status.value == value) return status;
        }
        return Unknown;
    }
}
