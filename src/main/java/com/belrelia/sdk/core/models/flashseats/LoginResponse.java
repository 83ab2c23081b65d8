package com.belrelia.sdk.core.models.flashseats;

import xa.b_2;

public class LoginResponse {
    @b_2("ErrorCode")
    public int errorCode;

    @b_2("ErrorMessages")
    public String[] errorMessages;

    @b_2("FirstName")
    public String firstName;

    @b_2("LastName")
    public String lastName;

    @b_2("MemberId")
    public Long memberId;

    @b_2("MobileIdentificationNumber")
    public Long mobileIdentificationNumber;

    @b_2("StatusCode")
    public int statusCode;

    @b_2("StatusDescription")
    public String statusDescription;

    @b_2("Token")
    public String token;

    /**
     * Copies only names, ids and token into a User. Error and status fields are dropped, and null
     * ids pass through because the fields are boxed Long.
     */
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
