/*
 * Holds one event's display data as Gson fills it from JSON, each field bound to the key named in
 * its @SerializedName. There are no setters, so values come only from deserialization. Most
 * getters return the stored field unchanged. Two of them normalise: getId turns the string id into
 * a number, and getVenueName replaces null with an empty string.
 */
package com.belrelia.sdk.core.event.models.home;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class HomeEvent {
    @SerializedName("eventTitle")
    private String title;
    @SerializedName("eventDateTime")
    private Date startTime;
    @SerializedName("venueId")
    private String venueId;
    @SerializedName("venueName")
    private String venueName;
    @SerializedName("dateOnly")
    private Boolean dateOnly;
    @SerializedName("supportingAct")
    private String supportingAct;
    @SerializedName("largeImage")
    private String imageUrl;
    @SerializedName("eventEndDateTime")
    private Date endTime;
    @SerializedName("eventId")
    private String id;
    @SerializedName("eventUrl")
    private String url;
    @SerializedName("isFollowed")
    private Boolean isFollowed;

    public HomeEvent() {
    }

    public String getUrl() {
        return this.url;
    }

    public Boolean getIsFollowed() {
        return this.isFollowed;
    }

    public String getStringId() {
        return this.id;
    }

    @Deprecated
    public long getId() {
        // Starts at 0 so that a failed parse falls through to 0. For example, "123" yields 123,
        // while "abc" or a null id makes Long.parseLong throw and leaves 0.
        long epEventId = 0L;

        try {
            epEventId = Long.parseLong(this.id);
        } catch (Exception e) {
            // a missing or non-numeric id yields 0
        }

        return epEventId;
    }

    public String getSupportingAct() {
        return this.supportingAct;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public Date getStartTime() {
        return this.startTime;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public String getVenueId() {
        return this.venueId;
    }

    public String getVenueName() {
        // Never returns null, so callers can display or concatenate the venue name directly.
        return this.venueName == null ? "" : this.venueName;
    }

    public Boolean isDateOnly() {
        return this.dateOnly;
    }
}
