package com.belrelia.sdk.core.user.bank.models;

import xa.b_2;

public class DeleteBankAccountPayload {
    @b_2("memberId")
    private long memberId;

    @b_2("settlementMethodId")
    private String settlementMethodId;

    public DeleteBankAccountPayload(long memberId, long settlementMethodId) {
        this.memberId = memberId;
        // Serialized as a string, so 42 becomes "42", while memberId stays numeric.
        this.settlementMethodId = String.valueOf(settlementMethodId);
    }
}
