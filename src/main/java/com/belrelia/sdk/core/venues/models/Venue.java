package com.belrelia.sdk.core.venues.models;

import com.google.gson.annotations.SerializedName;

/** A venue as the content service gives it. */
public class Venue {
    @SerializedName("id")
    private Long id;
    @SerializedName("title")
    private String title;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("timezone")
    private String timezone;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public Long getId() { return id; }
    /** The id as text; null when there is none. */
    public String getStringId() { return id != null ? String.valueOf(id) : null; }
    public String getTitle() { return title; }
    public String getCity() { return city; }
    public String getState() { return state; }
    public String getTimezone() { return timezone; }
    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
}
