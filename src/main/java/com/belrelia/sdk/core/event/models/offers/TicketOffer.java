package com.belrelia.sdk.core.event.models.offers;

import java.util.Date;

/** One way to buy tickets for an event, with the moment it opens. */
public class TicketOffer {
    private final String title;
    private final String description;
    private final String url;
    private final Date startDateTime;

    public TicketOffer(String title, String description, String url, Date startDateTime) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.startDateTime = startDateTime;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public String getUrl() { return url; }
    public Date getStartDateTime() { return startDateTime; }
}
