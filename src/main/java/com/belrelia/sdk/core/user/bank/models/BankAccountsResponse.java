/*
 * Wraps a bank-account reply. Its "message" object holds the status code and error messages, which
 * BaseAccountResponse reads through getData.
 */
package com.belrelia.sdk.core.user.bank.models;

import com.belrelia.sdk.core.user.BaseAccountResponse;
import com.belrelia.sdk.core.user.BaseAccountResponseData;

import com.google.gson.annotations.SerializedName;

public class BankAccountsResponse extends BaseAccountResponse {
    @SerializedName("message")

    private BaseAccountResponseData message;

    @Override
    public BaseAccountResponseData getData() {
        return message;
    }
}
