/*
 * Carries a status and error result mapped by Gson from the JSON keys ErrorCode, ErrorMessages,
 * StatusCode and StatusDescription into public fields.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.models.BaseModel;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class TransferTicketResponse extends BaseModel {

    @SerializedName("ErrorCode")
    public int errorCode;

    @SerializedName("ErrorMessages")
    public String[] errorMessages;

    @SerializedName("StatusCode")
    public int statusCode;

    @SerializedName("StatusDescription")
    public String statusDescription;
}
