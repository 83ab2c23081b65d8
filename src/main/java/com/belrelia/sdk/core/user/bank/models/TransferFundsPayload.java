package com.belrelia.sdk.core.user.bank.models;

import xa.b_2;

public class TransferFundsPayload {
    @b_2("memberId")
    private long memberId;

    @b_2("settlementMethodId")
    private String settlementMethodId;

    @b_2("amount")
    private double amount;

    @b_2("specialInstructions")
    private String instructions;

    public TransferFundsPayload(long memberId, long settlementMethodId, double amount) {
        this.memberId = memberId;
        // Sent as a string, as in DeleteBankAccountPayload. For example, 7 becomes "7".
        this.settlementMethodId = String.valueOf(settlementMethodId);
        this.amount = amount;
    }

    /**
     * Optional. instructions stays null unless this is called.
     */
    public void setSpecialInstructions(String instructions) {
        this.instructions = instructions;
    }
}
