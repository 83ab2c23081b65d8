package com.belrelia.sdk.core.entities.network.responses;

import com.google.gson.annotations.SerializedName;

/** The venue of a legacy event. */
public class GsonVenue {
    @SerializedName("venueId")
    private String venueId;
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

    public String getVenueId() { return venueId; }
    public void setVenueId(String venueId) { this.venueId = venueId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getState() { return state; }
    public void setState(String state) { this.state = state; }
    public String getTimezone() { return timezone; }
    public void setTimezone(String timezone) { this.timezone = timezone; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
}
