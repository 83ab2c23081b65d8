/*
 * Gson-read result with a nullable Boolean success flag plus error code and description strings.
 */
package com.belrelia.sdk.core.models;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class TicketShareResponse {
    public String error;
    @SerializedName("error_description")
    public String errorDescription;
    public Boolean success;
}
