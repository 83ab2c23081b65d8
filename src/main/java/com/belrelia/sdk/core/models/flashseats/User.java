package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

/** A Flash seller/buyer account of the signed-in user. */
public class User {
    @SerializedName("Email")
    private String email;
    @SerializedName("MemberId")
    private Long memberId;
    @SerializedName("MobileId")
    private Long mobileId;
    @SerializedName("Token")
    private String token;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("RegionId")
    private String regionId;

    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public Long getMemberId() { return memberId; }
    public void setMemberId(Long memberId) { this.memberId = memberId; }
    public Long getMobileId() { return mobileId; }
    public void setMobileId(Long mobileId) { this.mobileId = mobileId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getRegionId() { return regionId; }
    public void setRegionId(String regionId) { this.regionId = regionId; }
}
