package com.belrelia.sdk.core.event.models;

import com.google.gson.annotations.SerializedName;

/** Where an event's tickets are sold. */
public class TicketingInfo {
    @SerializedName("statusId")
    public Integer statusId;
    @SerializedName("ticketURL")
    public String ticketURL;
    @SerializedName("accessibleURL")
    public String accessibleURL;
}
