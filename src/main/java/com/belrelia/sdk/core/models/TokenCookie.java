package com.belrelia.sdk.core.models;

import xa.b_2;

/**
 * name and oauth start as empty objects, so their fields can be assigned directly. axsClientID is
 * an Integer and may be null.
 */
public class TokenCookie extends BaseModel {

    public Integer axsClientID;
    public String email;
    public Name name = new Name();
    public OAuth oauth = new OAuth();
    public String type;

    public static class Name {
        @b_2("first")
        public String firstName;
        @b_2("last")
        public String lastName;
    }

    public static class OAuth {
        @b_2("access_token")
        public String accessToken;
        @b_2("refresh_token")
        public String refreshToken;
    }
}
