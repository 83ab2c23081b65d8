/*
 * Reads a bank-accounts reply. The "bankAccounts" object holds the member id, the account list and
 * the inherited status fields, so getData and getAccounts share it.
 */
package com.belrelia.sdk.core.user.bank.models;

import com.belrelia.sdk.core.user.BaseAccountResponse;
import com.belrelia.sdk.core.user.BaseAccountResponseData;
import com.belrelia.sdk.core.user.bank.UserBankAccount;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetBankAccountsResponse extends BaseAccountResponse {
    public class AccountsData extends BaseAccountResponseData {
        /**
         * This field is a boxed Long, so a missing MemberID stays null rather than 0.
         */
        @SerializedName("MemberID")
        public Long memberId;

        @SerializedName("Accounts")
        public List<UserBankAccount> accounts;

        private AccountsData() {}
    }

    @SerializedName("bankAccounts")
    private AccountsData bankAccounts;

    public List<UserBankAccount> getAccounts() {
        // Returns null, not an empty list, when the object is missing. When the object exists but
        // has no "Accounts", its null is passed through as well.
        if (bankAccounts == null) {
            return null;
        }

        return bankAccounts.accounts;
    }

    @Override
    public BaseAccountResponseData getData() {
        return bankAccounts;
    }
}
