package com.belrelia.sdk.core.user;

import com.google.gson.annotations.SerializedName;

/**
 * Base for the status part of a payload. Subclasses add their own fields next to StatusCode and
 * ErrorMessages.
 */
public class BaseAccountResponseData {
    @SerializedName("StatusCode")
    private int statusCode;

    @SerializedName("ErrorMessages")
    private String[] errorMessages;

    /**
     * Provides information about the status of the request.
     *
     * @return the status code of the request.
     */
    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Provide error messages if the request was not successful.
     *
     * @return the error messages.
     */
    public String[] getErrorMessages() {
        // Null when the response had no ErrorMessages. The field array is returned itself.
        return errorMessages;
    }
}
