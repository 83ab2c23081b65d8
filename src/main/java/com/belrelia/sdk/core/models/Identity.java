/*
 * Identity record mapped by Gson, in which every field has a snake_case JSON key and a plain
 * getter and setter. Several fields overlap with Device (app version, carrier, device name,
 * operating system, push id and type), but here the keys are snake_case.
 */
package com.belrelia.sdk.core.models;

import java.util.Map;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class Identity extends BaseModel {

    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("axs_app_id")
    private String axsAppId;
    @SerializedName("carrier")
    private String carrier;
    @SerializedName("client_id")
    private String clientId;
    @SerializedName("device_name")
    private String deviceName;
    /**
     * The field is named deviceToken, but it reads and writes the push_id key.
     */
    @SerializedName("push_id")
    private String deviceToken;
    /**
     * Free-form string-to-string map; the setter stores the given map itself, so later changes to
     * that map show through here.
     */
    @SerializedName("external_identity")
    private Map<String, String> externalIdentity;
    @SerializedName("operating_system")
    private String operatingSystem;
    @SerializedName("type")
    private String type;
    @SerializedName("user_id")
    private String userId;

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getAxsAppId() {
        return this.axsAppId;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDeviceToken() {
        return this.deviceToken;
    }

    public Map<String, String> getExternalIdentity() {
        return this.externalIdentity;
    }

    public String getOperatingSystem() {
        return this.operatingSystem;
    }

    public String getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setAppVersion(String str) {
        this.appVersion = str;
    }

    public void setAxsAppId(String str) {
        this.axsAppId = str;
    }

    public void setCarrier(String str) {
        this.carrier = str;
    }

    public void setClientId(String str) {
        this.clientId = str;
    }

    public void setDeviceName(String str) {
        this.deviceName = str;
    }

    public void setDeviceToken(String str) {
        this.deviceToken = str;
    }

    public void setExternalIdentity(Map<String, String> map) {
        this.externalIdentity = map;
    }

    public void setOperatingSystem(String str) {
        this.operatingSystem = str;
    }

    public void setType(String str) {
        this.type = str;
    }

    public void setUserId(String str) {
        this.userId = str;
    }
}
