/*
 * Models a balance lookup reply: Gson fills the nested Balance payload from the "balance" key, and
 * getBalance reads the amount out of it, while status and error details come from the shared base
 * classes.
 */
package com.belrelia.sdk.core.api.user.bank;

import com.google.gson.annotations.SerializedName;

public final class AXSGetBalanceResponse extends BaseAccountResponse<AXSGetBalanceResponse.Balance> {

    @SerializedName("balance")
    private Balance data;

    public final double getBalance() {
        Balance data = getData();
        // An absent payload yields 0.0, which looks the same as a real zero balance.
        return data != null ? data.getBalance$sdk_core_release() : 0.0d;
    }

    @Override
    public Balance getData() {
        return this.data;
    }

    public static final class Balance extends BaseAccountResponseData {

        @SerializedName("Balance")
        private double balance;

        public Balance() {
            super(null, 0, 3, null);
        }

        public final double getBalance$sdk_core_release() {
            return balance;
        }

        public final void setBalance$sdk_core_release(double balance) {
            this.balance = balance;
        }
    }
}
