package com.belrelia.sdk.core.models;

import xa.b_2;

/**
 * success is a Boolean wrapper and may be null; unboxing it without a check throws
 * NullPointerException.
 */
@Deprecated
public class TicketShareResponse {
    public String error;
    @b_2("error_description")
    public String errorDescription;
    public Boolean success;
}
