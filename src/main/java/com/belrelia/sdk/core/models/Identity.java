package com.belrelia.sdk.core.models;

import java.util.Map;

import xa.b_2;

/**
 * Deprecated identity record, annotated with snake_case names. deviceToken carries "push_id", the
 * same name Device uses for pushId.
 */
@Deprecated
public class Identity extends BaseModel {

    @b_2("app_version")
    private String appVersion;
    @b_2("axs_app_id")
    private String axsAppId;
    @b_2("carrier")
    private String carrier;
    @b_2("client_id")
    private String clientId;
    @b_2("device_name")
    private String deviceName;
    @b_2("push_id")
    private String deviceToken;
    /**
     * May be null. The getter and setter hand over the same map reference with no copy, so changes
     * made through either one are visible in this object.
     */
    @b_2("external_identity")
    private Map<String, String> externalIdentity;
    @b_2("operating_system")
    private String operatingSystem;
    @b_2("type")
    private String type;
    @b_2("user_id")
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
