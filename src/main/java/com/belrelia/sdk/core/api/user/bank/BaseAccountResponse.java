/*
 * Gives every account reply a common shape: each subclass supplies its payload through getData,
 * and the status code and error list are read through that payload.
 */
package com.belrelia.sdk.core.api.user.bank;

import java.util.List;

public abstract class BaseAccountResponse<T extends BaseAccountResponseData> {
    private boolean success;

    public final List<String> getErrorMessages() {
        BaseAccountResponseData data = getData();
        if (data != null) {
            return data.getErrorMessages();
        }
        return null;
    }

    public abstract T getData();

    public final int getStatusCode() {
        BaseAccountResponseData baseAccountResponseData = getData();
        if (baseAccountResponseData != null) {
            return baseAccountResponseData.getStatusCode();
        }
        // With no payload the status is 0, the same as the data class default.
        return 0;
    }

    public final boolean getSuccess() {
        return this.success;
    }
}
