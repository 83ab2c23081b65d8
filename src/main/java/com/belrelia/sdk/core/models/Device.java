/*
 * Device record read and written by Gson, with a getter for each field and setters for most.
 * Annotated fields map to JSON keys that differ from the field name: deviceId fills id, deviceName
 * fills name, and operatingSystem fills os. The push fields use snake_case keys, while unannotated
 * fields use their own names. deviceUniqueId and isActive have getters but no setters, so only
 * deserialization fills them.
 */
package com.belrelia.sdk.core.models;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class Device extends BaseModel {

    @SerializedName("appVersion")
    private String appVersion;
    private String carrier;
    private String deviceUniqueId;
    /**
     * With no annotation, the JSON key is literally isActive, even though the getter is
     * isActive().
     */
    private boolean isActive;
    @SerializedName("deviceId")
    private String id;
    @SerializedName("deviceName")
    private String name;
    @SerializedName("operatingSystem")
    private String os;
    private String phoneNumber;
    /**
     * Same JSON key that Identity uses for its deviceToken field.
     */
    @SerializedName("push_id")
    private String pushId;
    @SerializedName("push_notifications")
    private boolean pushNotifications;
    @SerializedName("sms_push_notifications")
    private boolean smsPushNotifications;
    private String type;

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getCarrier() {
        return this.carrier;
    }

    public String getDeviceUniqueId() {
        return this.deviceUniqueId;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getOs() {
        return this.os;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getPushId() {
        return this.pushId;
    }

    public String getType() {
        return this.type;
    }

    public boolean isActive() {
        return this.isActive;
    }

    public boolean isPushNotifications() {
        return this.pushNotifications;
    }

    public boolean isSmsPushNotifications() {
        return this.smsPushNotifications;
    }

    public void setAppVersion(String str) {
        this.appVersion = str;
    }

    public void setCarrier(String str) {
        this.carrier = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOs(String str) {
        this.os = str;
    }

    public void setPhoneNumber(String str) {
        this.phoneNumber = str;
    }

    public void setPushId(String str) {
        this.pushId = str;
    }

    public void setPushNotifications(boolean z) {
        this.pushNotifications = z;
    }

    public void setSmsPushNotifications(boolean z) {
        this.smsPushNotifications = z;
    }

    public void setType(String str) {
        this.type = str;
    }
}
