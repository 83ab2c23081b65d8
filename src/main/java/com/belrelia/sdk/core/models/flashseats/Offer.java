package com.belrelia.sdk.core.models.flashseats;

/** An event offered in a Flash market (site skin). */
public class Offer {
    private String offerId;
    private long fsSiteSkinId;
    private Event event;

    public String getOfferId() { return offerId; }
    public void setOfferId(String offerId) { this.offerId = offerId; }
    public long getFsSiteSkinId() { return fsSiteSkinId; }
    public void setFsSiteSkinId(long fsSiteSkinId) { this.fsSiteSkinId = fsSiteSkinId; }
    public Event getEvent() { return event; }
    public void setEvent(Event event) { this.event = event; }
}
