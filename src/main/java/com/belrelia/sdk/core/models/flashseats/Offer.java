package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;

import com.belrelia.sdk.core.models.BaseModel;

/** An event offered in a Flash market (site skin). */
public class Offer extends BaseModel {
    private String offerId;
    private long fsSiteSkinId;
    private Event event;

    public Offer() {
    }

    /** Reads a row of the cache's offer table; the event is read by its id apart. */
    public Offer(Cursor c) {
        offerId = c.getString(c.getColumnIndex("offer_id"));
        fsSiteSkinId = c.getLong(c.getColumnIndex("fs_site_skin_id"));
    }

    /** The event is stored only as its id. */
    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        cv.put("offer_id", offerId);
        cv.put("fs_site_skin_id", fsSiteSkinId);
        cv.put("event_id", event != null ? event.getEventId() : null);
        return cv;
    }

    public String getOfferId() { return offerId; }
    public void setOfferId(String offerId) { this.offerId = offerId; }
    public long getFsSiteSkinId() { return fsSiteSkinId; }
    public void setFsSiteSkinId(long fsSiteSkinId) { this.fsSiteSkinId = fsSiteSkinId; }
    public Event getEvent() { return event; }
    public void setEvent(Event event) { this.event = event; }
}
