/*
 * Gson-mapped token payload holding email, type, a client id, a nested name and an OAuth token
 * pair. The name and oauth objects are created by the field initializers, so they exist even when
 * those JSON keys are absent. They become null only if the JSON sets them null explicitly.
 */
package com.belrelia.sdk.core.models;

import com.google.gson.annotations.SerializedName;

public class TokenCookie extends BaseModel {

    public Integer axsClientID;
    public String email;
    public Name name = new Name();
    public OAuth oauth = new OAuth();
    public String type;

    public static class Name {
        @SerializedName("first")
        public String firstName;
        @SerializedName("last")
        public String lastName;
    }

    /**
     * The JSON keys access_token and refresh_token map to camelCase fields.
     */
    public static class OAuth {
        @SerializedName("access_token")
        public String accessToken;
        @SerializedName("refresh_token")
        public String refreshToken;
    }
}
