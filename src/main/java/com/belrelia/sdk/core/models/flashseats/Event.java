package com.belrelia.sdk.core.models.flashseats;

import java.util.Date;

/** A Flash event as the legacy marketplace and cache show it. */
public class Event {
    private String eventId;
    private String name;
    private String venueName;
    private String city;
    private String state;
    private String timeZoneAbbr;
    private Date localStartDateTime;
    private Date utcStartDate;
    private int eventOwnerId;
    private String eventCategories;
    private boolean dateOnly;

    public String getEventId() { return eventId; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getVenueName() { return venueName; }
    public void setVenueName(String venueName) { this.venueName = venueName; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getTimeZoneAbbr() { return timeZoneAbbr; }
    public void setTimeZoneAbbr(String timeZoneAbbr) { this.timeZoneAbbr = timeZoneAbbr; }
    public Date getLocalStartDateTime() { return localStartDateTime; }
    public void setLocalStartDateTime(Date localStartDateTime) { this.localStartDateTime = localStartDateTime; }
    public Date getUTCStartDate() { return utcStartDate; }
    public void setUTCStartDate(Date utcStartDate) { this.utcStartDate = utcStartDate; }
    public int getEventOwnerId() { return eventOwnerId; }
    public void setEventOwnerId(int eventOwnerId) { this.eventOwnerId = eventOwnerId; }
    /** The event's category ids, comma-joined. */
    public String getEventCategories() { return eventCategories; }
    public void setEventCategories(String eventCategories) { this.eventCategories = eventCategories; }
    public boolean isDateOnly() { return dateOnly; }
    public void setDateOnly(boolean dateOnly) { this.dateOnly = dateOnly; }
}
