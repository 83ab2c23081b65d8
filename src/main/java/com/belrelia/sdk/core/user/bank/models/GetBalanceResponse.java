/*
 * Reads a balance reply. The "balance" object carries both the amount and the inherited status
 * fields, so getData and getBalance read the same object.
 */
package com.belrelia.sdk.core.user.bank.models;

import com.belrelia.sdk.core.user.BaseAccountResponse;
import com.belrelia.sdk.core.user.BaseAccountResponseData;

import com.google.gson.annotations.SerializedName;

public class GetBalanceResponse extends BaseAccountResponse {
    public class Balance extends BaseAccountResponseData {
        @SerializedName("Balance")
        public double balance;

        private Balance() {}
    }

    @SerializedName("balance")
    private Balance balance;

    public double getBalance() {
        // A missing balance object gives 0.0, which getBalance alone can't tell apart from a real
        // zero balance.
        if (balance != null) {
            return balance.balance;
        }
        return 0.0;
    }

    @Override
    public BaseAccountResponseData getData() {
        return balance;
    }
}
