package com.belrelia.sdk.core.enums.flashseats;

import com.belrelia.sdk.core.enums.BarcodeStatus;

/** The state of a Flash ticket in the local cache, stored by its number. */
public enum FSTicketState {
    Available(1),
    Forwarded(2),
    Received(3),
    Listed(4),
    Redeemed(5);

    private final int val;

    FSTicketState(int val) {
        this.val = val;
    }

    public int getVal() {
        return val;
    }

    /** A number with no state gives Available. */
    public static FSTicketState getStateForValue(int value) {
        for (FSTicketState state : values()) {
            if (state.val == value) return state;
        }
        return Available;
    }

    /** The Flash state a barcode status stands for; statuses with none give Available. */
    public static FSTicketState getFSTicketStateByBarcodeStatus(BarcodeStatus status) {
        switch (status) {
            case Forwarded:
            case FSForwarded:
                return Forwarded;
            case Received:
            case FSReceived:
                return Received;
            case FSListed:
                return Listed;
            case FSRedeemed:
                return Redeemed;
            default:
                return Available;
        }
    }
}
