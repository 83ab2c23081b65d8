package com.belrelia.sdk.core.models;

import com.google.gson.annotations.SerializedName;

/** The user's home location in the profile: a postal code and, when known, a point. */
public class Location {
    @SerializedName("postalCode")
    private String postalCode;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("longitude")
    private Double longitude;

    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public Double getLatitude() { return latitude; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public Double getLongitude() { return longitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
}
