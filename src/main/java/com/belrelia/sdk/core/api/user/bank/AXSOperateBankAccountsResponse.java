/*
 * Models a reply to a bank-account change, whose status and error payload arrives under the
 * "message" key and is read through the base class getters.
 */
package com.belrelia.sdk.core.api.user.bank;

import com.google.gson.annotations.SerializedName;

public final class AXSOperateBankAccountsResponse extends BaseAccountResponse<BaseAccountResponseData> {

    @SerializedName("message")
    private BaseAccountResponseData data;

    @Override
    public BaseAccountResponseData getData() {
        return this.data;
    }
}
