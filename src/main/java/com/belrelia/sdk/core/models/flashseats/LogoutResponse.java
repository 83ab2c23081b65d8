package com.belrelia.sdk.core.models.flashseats;

import xa.b_2;

/**
 * Logout reply holding only error and status fields, with no conversion to a model.
 */
public class LogoutResponse {
    @b_2("ErrorCode")
    public int errorCode;

    @b_2("ErrorMessages")
    public String[] errorMessages;

    @b_2("StatusCode")
    public int statusCode;

    @b_2("StatusDescription")
    public String statusDescription;
}
