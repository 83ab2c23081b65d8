package com.belrelia.sdk.core.api.user.bank;

import xa.b_2;

/**
 * Has no payload of its own: only the shared error list and status code, read from the message
 * key.
 */
public final class AXSOperateBankAccountsResponse extends BaseAccountResponse<BaseAccountResponseData> {

    @b_2("message")
    private BaseAccountResponseData data;

    @Override
    public BaseAccountResponseData getData() {
        return this.data;
    }
}
