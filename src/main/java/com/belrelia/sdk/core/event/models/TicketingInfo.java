package com.belrelia.sdk.core.event.models;

import com.belrelia.sdk.core.models.AXSEventTicketingStatus;
import com.google.gson.annotations.SerializedName;

/** Where an event's tickets are sold. */
public class TicketingInfo {
    @SerializedName("statusId")
    public Integer statusId;
    @SerializedName("ticketURL")
    public String ticketURL;
    @SerializedName("accessibleURL")
    public String accessibleURL;

    private AXSEventTicketingStatus eventStatus;

    /** The status named by statusId, unless one was set. */
    public AXSEventTicketingStatus getEventStatus() {
        if (eventStatus != null) return eventStatus;
        AXSEventTicketingStatus parsed = statusId != null ? AXSEventTicketingStatus.Companion.parse(statusId) : null;
        return parsed != null ? parsed : AXSEventTicketingStatus.Unknown;
    }

    public void setEventStatus(AXSEventTicketingStatus eventStatus) {
        this.eventStatus = eventStatus;
    }
}
