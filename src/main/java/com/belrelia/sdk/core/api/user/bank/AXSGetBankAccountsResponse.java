/*
 * Models a bank-account list reply: the payload sits under "bankAccounts" and holds the "Accounts"
 * list and "MemberID", and getAccounts hands that list to callers while status and errors come
 * from the base classes.
 */
package com.belrelia.sdk.core.api.user.bank;

import com.belrelia.sdk.core.user.bank.UserBankAccount;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AXSGetBankAccountsResponse extends BaseAccountResponse<AXSGetBankAccountsResponse.AccountsData> {

    @SerializedName("bankAccounts")
    private AccountsData data;

    public final List<UserBankAccount> getAccounts() {
        AccountsData data = getData();
        if (data != null) {
            return data.getAccounts$sdk_core_release();
        }
        // Null, not an empty list, when the reply had no payload, so callers must check.
        return null;
    }

    @Override
    public AccountsData getData() {
        return this.data;
    }

    public static final class AccountsData extends BaseAccountResponseData {

        @SerializedName("Accounts")
        private List<? extends UserBankAccount> accounts;

        @SerializedName("MemberID")
        private Long memberId;

        public AccountsData() {
            super(null, 0, 3, null);
        }

        public final List<UserBankAccount> getAccounts$sdk_core_release() {
            // Returns the stored list itself, narrowing the wildcard type by an unchecked cast, so
            // changes made through it alter this payload.
            return (List<UserBankAccount>) this.accounts;
        }

        public final Long getMemberId$sdk_core_release() {
            return this.memberId;
        }

        public final void setAccounts$sdk_core_release(List<? extends UserBankAccount> accounts) {
            this.accounts = accounts;
        }

        public final void setMemberId$sdk_core_release(Long memberId) {
            this.memberId = memberId;
        }
    }
}
