package com.belrelia.sdk.core.user;

import com.google.gson.annotations.SerializedName;

/**
 * Subclasses supply the payload through getData. The status and error accessors below fall back to
 * defaults when it is null.
 */
public abstract class BaseAccountResponse {
    @SerializedName("success")
    private boolean isSuccess;

    public abstract BaseAccountResponseData getData();

    /**
     * Indicates if the request was successful.
     *
     * @return true if it was, otherwise false.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Provide error messages if the request was not successful.
     *
     * @return the error messages.
     */
    public String[] getErrorMessages() {
        String[] messages = null;

        // Null data gives null messages, not an empty array.
        if (getData() != null) {
            messages = getData().getErrorMessages();
        }

        return messages;
    }

    public int getStatusCode() {
        if (getData() != null) {
            return getData().getStatusCode();
        }
        // 0 means no data object was present, so no status code could be read.
        return 0;
    }
}
