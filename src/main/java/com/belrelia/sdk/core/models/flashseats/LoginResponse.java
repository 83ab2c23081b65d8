/*
 * Maps a login reply from JSON, and getModel copies the name, member id, mobile id and token into
 * a new User. The error and status fields are not copied.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {
    @SerializedName("ErrorCode")
    public int errorCode;

    @SerializedName("ErrorMessages")
    public String[] errorMessages;

    @SerializedName("FirstName")
    public String firstName;

    @SerializedName("LastName")
    public String lastName;

    /**
     * This is a boxed Long, so a missing key leaves it null, and that null passes unchanged into
     * the User.
     */
    @SerializedName("MemberId")
    public Long memberId;

    @SerializedName("MobileIdentificationNumber")
    public Long mobileIdentificationNumber;

    @SerializedName("StatusCode")
    public int statusCode;

    @SerializedName("StatusDescription")
    public String statusDescription;

    @SerializedName("Token")
    public String token;

    public User getModel() {
        User user = new User();
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setMemberId(memberId);
        user.setMobileId(mobileIdentificationNumber);
        user.setToken(token);
        return user;
    }
}
