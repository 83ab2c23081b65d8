package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.models.BaseModel;

import java.util.Date;

/** A Flash event as the legacy marketplace and cache show it. */
public class Event extends BaseModel {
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

    public Event() {
    }

    /** A copy of [other]'s fields. */
    public Event(Event other) {
        eventId = other.eventId;
        name = other.name;
        venueName = other.venueName;
        city = other.city;
        state = other.state;
        timeZoneAbbr = other.timeZoneAbbr;
        localStartDateTime = other.localStartDateTime;
        utcStartDate = other.utcStartDate;
        eventOwnerId = other.eventOwnerId;
        eventCategories = other.eventCategories;
        dateOnly = other.dateOnly;
    }

    /** Reads a row of the cache's event table (see toContentValues). */
    public Event(Cursor c) {
        eventId = c.getString(c.getColumnIndex("event_id"));
        name = c.getString(c.getColumnIndex("name"));
        venueName = c.getString(c.getColumnIndex("venue_name"));
        city = c.getString(c.getColumnIndex("city"));
        state = c.getString(c.getColumnIndex("state"));
        timeZoneAbbr = c.getString(c.getColumnIndex("time_zone_abbr"));
        long local = c.getLong(c.getColumnIndex("local_start_date"));
        localStartDateTime = local != 0L ? new Date(local) : null;
        long utc = c.getLong(c.getColumnIndex("utc_start_date"));
        utcStartDate = utc != 0L ? new Date(utc) : null;
        eventOwnerId = c.getInt(c.getColumnIndex("event_owner_id"));
        eventCategories = c.getString(c.getColumnIndex("event_categories"));
        dateOnly = c.getInt(c.getColumnIndex("date_only")) == 1;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("event_id", eventId);
        cv.put("name", name);
        cv.put("venue_name", venueName);
        cv.put("city", city);
        cv.put("state", state);
        cv.put("time_zone_abbr", timeZoneAbbr);
        cv.put("local_start_date", localStartDateTime != null ? localStartDateTime.getTime() : 0L);
        cv.put("utc_start_date", utcStartDate != null ? utcStartDate.getTime() : 0L);
        cv.put("event_owner_id", eventOwnerId);
        cv.put("event_categories", eventCategories);
        cv.put("date_only", dateOnly);
        return cv;
    }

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
