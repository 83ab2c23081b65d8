package com.belrelia.sdk.core.user;

import xa.b_2;

/**
 * Base for the status part of a payload. Subclasses add their own fields next to StatusCode and
 * ErrorMessages.
 */
public class BaseAccountResponseData {
    @b_2("StatusCode")
    private int statusCode;

    @b_2("ErrorMessages")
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
