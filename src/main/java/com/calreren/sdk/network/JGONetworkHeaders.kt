package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.infra.JGOAppPermissions
import com.calreren.sdk.property.JGOPropertyManager
import app.bridge.AppStateHolder
import app.bridge.ConfigAccess
import app.bridge.DeviceIdentity
import app.bridge.LocaleManager
import app.bridge.PlatformInfo
import app.bridge.TimeSource
import app.imaging2.AppContext
import app.imaging2.NetworkInfoProvider
import app.settings.AppPreferences
import app.settings.DisplayPrefs

/**
 * Builds HTTP headers for every API request.
 *
 * Request metadata is combined with the headers from [PlatformInfo.extraHeaders];
 * headers passed in by the caller win over all others.
 *
 * | Header Key              | Description                                          | Condition/Notes                                   |
 * |:------------------------|:-----------------------------------------------------|:--------------------------------------------------|
 * | `Accept-Language`       | Preferred languages, comma separated.                |                                                   |
 * | `x-calreren-platform`     | Client platform type.                                |                                                   |
 * | `x-client-version`      | Platform name, OS release and SDK versions.          |                                                   |
 * | `x-uuid`                | Device identifier.                                   |                                                   |
 * | `x-push-token`          | Push notification token.                             | When not blank and notifications are allowed      |
 * | `x-locale`              | Selected locale.                                     |                                                   |
 * | `x-device-timestamp`    | Current time in seconds.                             |                                                   |
 * | `x-request-id`          | Request id from the session.                         |                                                   |
 * | `x-carrier-info`        | Carrier information.                                 | When not empty                                    |
 * | `x-mac-address`         | MAC address.                                         | When available                                    |
 * | `x-ip-address`          | IP address of the current network.                   | When available                                    |
 * | `x-ssid`                | SSID of the current network.                         | When available                                    |
 * | `x-calreren-sms-keyword`  | SMS keyword of the active property.                  |                                                   |
 * | `authentication`        | API key.                                             | Value formatted as `"key={token}"`                |
 * | `x-location-services`   | Location services state ("on" / "off").              | "on" only with foreground location access         |
 * | `x-location-permission` | Location access level.                               |                                                   |
 * | `x-gps-location`        | Device coordinates.                                  | Format: `"{latitude},{longitude}"`                |
 * | `x-location-extra`      | Extra location information.                          | When not empty                                    |
 * | `x-same-device`         | Same-device flag.                                    | Only `"true"`, when set and the device is active  |
 * | `x-calreren-patron-id`    | Patron id from the session.                          |                                                   |
 */
internal class JGONetworkHeaders(
    private val device: AppStateHolder,
    private val session: AppPreferences,
    private val locationService: DisplayPrefs,
    private val propertyManager: JGOPropertyManager,
    private val deviceId: DeviceIdentity,
    private val localization: ConfigAccess,
    private val localeProvider: LocaleManager,
    private val networkConnectivity: NetworkInfoProvider,
    private val platform: PlatformInfo,
    private val notificationState: AppContext,
    private val timeSource: TimeSource,
    private val appPermissions: JGOAppPermissions
) {
    val headerProviders = mutableListOf<() -> Map<String, String>>()
    /**
     * Computed once on first use, so later changes to the platform values are not reflected.
     */
    private val clientVersion by lazy {
        "${platform.platformName} (${platform.osRelease}) ${platform.sdkSemanticVersion}/${platform.sdkShortVersion}/${platform.sdkVersion}"
    }
    var sameDevice = false

    init {
        // The provider is called on every build, so its headers are re-read each time rather than
        // captured here.
        headerProviders += { platform.additionalInfo }
    }

    /**
     * Concurrent builds are serialized on this instance.
     */
    @Synchronized
    fun buildHeaders(
        existingHeaders: Map<String, String>?, authOverride: String? = null
    ): Map<String, String> {
        // A fresh map is built for each call, so returned maps are never shared between calls.
        val headers = HashMap<String, String>()
        headers["Accept-Language"] =
            localization.listEntries().joinToString(",") { it.toTag() }
        headers["x-calreren-platform"] = platform.platform.value
        headers["x-client-version"] = clientVersion
        headers["x-uuid"] = deviceId.deviceId
        // The token is sent only when it is non-blank and notification access includes the
        // foreground level. Otherwise the header is omitted.
        notificationState.variableStore.environment?.takeIf {
            it.isNotBlank()
                    && notificationState.permissions.currentAccessLevel(
                JGOAppPermission.NOTIFICATIONS
            ).includesForegroundAccess
        }?.let {
            headers["x-push-token"] = it
        }
        headers["x-locale"] = localeProvider.locale.toTag()

        // epoch in seconds
        headers["x-device-timestamp"] = (timeSource.now() / 1000).toString()

        headers["x-request-id"] = session.lastSyncTime.toString()

        // An empty host omits the header.
        if (networkConnectivity.host.isNotEmpty()) {
            headers["x-carrier-info"] = networkConnectivity.host
        }

        networkConnectivity.userAgent?.let {
            headers["x-mac-address"] = it
        }

        networkConnectivity.networkInfo?.wifiIpAddress?.let {
            headers["x-ip-address"] = it
        }

        networkConnectivity.networkInfo?.wifiSsid?.let {
            headers["x-ssid"] = it
        }

        val property = propertyManager.activeProperty
        headers["x-calreren-sms-keyword"] = property.smsKeyword

        // Precedence is authOverride, then a non-blank session value, then the property apiKey. A
        // null or blank session value both fall back to the apiKey.
        val authKey = authOverride ?: session.timezone?.let {
            it.takeIf { it.isNotBlank() }
                ?: property.apiKey
        } ?: property.apiKey
        headers["authentication"] = "key=${authKey}"

        val locationLevel = appPermissions.currentAccessLevel(JGOAppPermission.LOCATION)
        // "on" needs both the flag and foreground location access. Either one alone reports "off".
        headers["x-location-services"] =
            if (locationService.isDarkMode && locationLevel.includesForegroundAccess) "on" else "off"
        headers["x-location-permission"] = locationLevel.jsonValue

        // Coordinates are sent only with foreground access. With no location value, neither
        // location header is set.
        if (locationLevel.includesForegroundAccess) {
            locationService.themeSettings?.let { l ->
                headers["x-gps-location"] = "${l.latitude},${l.longitude}"

                val extra = l.extraInfo()
                // A null or empty extra omits the header rather than sending an empty value.
                if (extra != null && extra.isNotEmpty()) {
                    headers["x-location-extra"] = extra
                }
            }
        }

        // Provider headers replace built-in headers with the same key. They cannot override
        // x-same-device or x-calreren-patron-id, which are set afterwards.
        headerProviders.forEach { headers += it() }

        // The header is either "true" or absent, never "false". It requires an active device as
        // well as the flag.
        if (device.isActive() && sameDevice) {
            headers["x-same-device"] = "true"
        }

        headers["x-calreren-patron-id"] = session.region

        // Caller headers are applied last, so they replace any header built above, including
        // authentication.
        existingHeaders?.forEach { headers[it.key] = it.value }
        return headers
    }

    companion object
}
