/*
 * Holds the request body for removing a bank account. The constructor stores the settlement method
 * id as text, so 42 serializes as "42", while memberId stays numeric.
 */
package com.belrelia.sdk.core.user.bank.models;

import com.google.gson.annotations.SerializedName;

public class DeleteBankAccountPayload {
    @SerializedName("memberId")
    private long memberId;

    @SerializedName("settlementMethodId")
    private String settlementMethodId;

    public DeleteBankAccountPayload(long memberId, long settlementMethodId) {
        this.memberId = memberId;
        this.settlementMethodId = String.valueOf(settlementMethodId);
    }
}
