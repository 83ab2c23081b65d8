package com.belrelia.sdk.core.models

import com.google.gson.annotations.SerializedName

/** What the identity service knows of this install: the device, the app and the user behind it. */
data class AXSIdentity(
    @SerializedName("axs_device_id") val axsDeviceId: String,
    @SerializedName("axs_app_id") val axsAppId: String,
    @SerializedName("type") val axsDeviceType: String?,
    @SerializedName("device_name") val axsDeviceName: String?,
    @SerializedName("operating_system") val axsDeviceOperatingSystem: String?,
    @SerializedName("app_version") val axsAppVersion: String?,
    @SerializedName("carrier") val axsDeviceNetworkCarrier: String?,
    @SerializedName("user_id") val userId: String? = null,
    @SerializedName("push_id") val pushToken: String? = null,
    @SerializedName("external_identity") val externalIdentity: Map<String, String>? = null
)
