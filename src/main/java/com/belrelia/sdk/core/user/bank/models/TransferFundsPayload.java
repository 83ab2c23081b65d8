/*
 * Holds the request body for moving an amount to a bank account. As in DeleteBankAccountPayload,
 * the settlement method id is stored as text while memberId and amount stay numeric.
 */
package com.belrelia.sdk.core.user.bank.models;

import com.google.gson.annotations.SerializedName;

public class TransferFundsPayload {
    @SerializedName("memberId")
    private long memberId;

    @SerializedName("settlementMethodId")
    private String settlementMethodId;

    @SerializedName("amount")
    private double amount;

    @SerializedName("specialInstructions")
    private String instructions;

    public TransferFundsPayload(long memberId, long settlementMethodId, double amount) {
        this.memberId = memberId;
        this.settlementMethodId = String.valueOf(settlementMethodId);
        this.amount = amount;
    }

    /**
     * This setter is optional, and if it is never called, instructions stays null.
     */
    public void setSpecialInstructions(String instructions) {
        this.instructions = instructions;
    }
}
