/*
 * Holds one search hit as Gson fills it from JSON. The "value" key lands in title, and
 * "ticketing_status_id" lands in an int that getTicketingStatus turns into an
 * AXSEventTicketingStatus.
 */
package com.belrelia.sdk.core.search.models;

import com.belrelia.sdk.core.models.AXSEventTicketingStatus;

import com.google.gson.annotations.SerializedName;

public class SearchResult {

    @SerializedName("ticketing_status_id")
    private int ticketingStatusId;

    @SerializedName("value")
    private String title;

    private String id;
    private String link;
    private String category;
    private String description;
    private String label;

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    /**
     * @deprecated You might need {@link #getStringId()} instead.
     *
     * @return The ID parsed as a long, or 0 if it can't be parsed.
     */
    @Deprecated
    public long getId() {
        // A null or non-numeric id gives 0, so "abc" returns 0 and "42" returns 42. A real id of 0
        // looks the same as a failed parse.
        long idLong = 0;
        try {
            idLong = Long.parseLong(id);
        }catch (Exception e){

        }

        return idLong;
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    public String getStringId() {
        return id;
    }

    public AXSEventTicketingStatus getTicketingStatus() {
        // The status is parsed again on each call, and a missing JSON key leaves the int at 0
        // before parsing.
        return AXSEventTicketingStatus.Companion.parse(ticketingStatusId);
    }

    public String getTitle() {
        return title;
    }
}
