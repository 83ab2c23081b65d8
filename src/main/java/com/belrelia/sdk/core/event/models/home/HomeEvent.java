package com.belrelia.sdk.core.event.models.home;

import java.util.Date;

import xa.b_2;

/**
 * Boolean fields stay null when their value is absent.
 */
public class HomeEvent {
    @b_2("eventTitle")
    private String title;
    @b_2("eventDateTime")
    private Date startTime;
    @b_2("venueId")
    private String venueId;
    @b_2("venueName")
    private String venueName;
    @b_2("dateOnly")
    private Boolean dateOnly;
    @b_2("supportingAct")
    private String supportingAct;
    @b_2("largeImage")
    private String imageUrl;
    @b_2("eventEndDateTime")
    private Date endTime;
    @b_2("eventId")
    private String id;
    @b_2("eventUrl")
    private String url;
    @b_2("isFollowed")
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

    /**
     * The id is kept as a string; any parse failure, including a null or non-numeric id, returns
     * 0, so 0 cannot be told apart from an event whose id really is 0.
     */
    @Deprecated
    public long getId() {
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
        // Never returns null; a missing venue name comes back as an empty string.
        return this.venueName == null ? "" : this.venueName;
    }

    /**
     * May return null when the flag was absent, so unboxing to boolean would throw.
     */
    public Boolean isDateOnly() {
        return this.dateOnly;
    }
}
