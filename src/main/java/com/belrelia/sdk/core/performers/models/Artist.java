/*
 * Gson-mapped performer record. Most getters return raw fields, but three values are derived: the
 * category goes through EventCategory.fromValue, a numeric id is parsed from the string id, and an
 * image file name is picked from the media.
 */
package com.belrelia.sdk.core.performers.models;

import com.belrelia.sdk.core.event.models.Event;
import com.belrelia.sdk.core.event.models.EventCategory;
import com.belrelia.sdk.core.event.models.MediaInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Artist {
    @SerializedName("performerId")
    private String artistId;
    @SerializedName("url")
    private String url;
    @SerializedName("bio")
    private String bio;
    @SerializedName("events")
    private List<Event> events;
    @SerializedName("media")
    private MediaInfo.Media media;
    @SerializedName("major_category_id")
    private Integer category;
    @SerializedName("name")
    private String name;

    public String getBio() {
        return bio;
    }

    /**
     * category is null when the JSON has no major_category_id, and that null is passed straight to
     * fromValue.
     */
    public EventCategory getCategory() {
        return EventCategory.fromValue(category);
    }

    public List<Event> getEvents() {
        return events;
    }

    /**
     * @return the artist id, or 0 if it is not a number
     */
    @Deprecated
    public long getId() {
        // Parsed on every call. For example "42" gives 42; "abc" gives 0, and so does a null id,
        // because parseLong throws and the catch takes any exception.
        long artistId;
        try {
            artistId = Long.parseLong(this.artistId);
        } catch (Exception e) {
            artistId = 0;
        }
        return artistId;
    }

    public String getImage() {
        if (media == null) {
            return null;
        }
        // Returns null when the media has no entry for this id, as it does when media is absent.
        MediaInfo mediaInfo = media.getImageForId(19);
        return (mediaInfo == null) ? null : mediaInfo.fileName;
    }

    public MediaInfo.Media getMedia() {
        return media;
    }

    public String getName() {
        return name;
    }

    public String getStringId() {
        return artistId;
    }

    public String getUrl() {
        return url;
    }
}
