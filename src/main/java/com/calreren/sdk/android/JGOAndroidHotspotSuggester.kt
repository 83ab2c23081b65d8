/*
 * Offers the Wi-Fi network described by a WifiSecurity config to the system, with the method
 * chosen by Android version. On API 29 and newer, a WifiNetworkSuggestion is built with the
 * config's SSID and credentials and added through WifiManager, and the status code is logged as
 * text. On API 30 and newer, the app's suggestions for other SSIDs are removed first. Below API
 * 29, the work goes to WifiConfigManager on SdkDelegate's background executor, which adds a
 * WifiConfiguration and then enables it.
 */
package com.calreren.sdk.android

import android.content.Context
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import app.bridge.SdkDelegate
import com.calreren.sdk.infra.JGOLogger
import services.HotspotSuggester
import app.imaging2.WifiSecurity

class JGOAndroidHotspotSuggester(private val context: Context, private val logger: JGOLogger) :
    HotspotSuggester {
    override fun suggest(config: WifiSecurity) {
        // Network suggestions need API 29; older versions configure the network directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            logger.debug("JGOHotspotSuggester", null) {
                "Suggesting Hotspot not supported on this Android version"
            }
            addNetworkUsingLegacyApi(config)
            return
        }
        // The networkSuggestions getter exists only from API 30, so on API 29 old suggestions are
        // not pruned; suggestions whose SSID matches are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val obsoleteConfigs =
                wifiManager.networkSuggestions.filter { it.ssid != config.ssid }
            if (!obsoleteConfigs.isEmpty()) {
                logger.debug("JGOHotspotSuggester", null) { "Removing obsolete hotspot suggestions" }
                wifiManager.removeNetworkSuggestions(obsoleteConfigs)
            }
        }
        val suggestion =
            WifiNetworkSuggestion.Builder().apply {
                setSsid(config.ssid)
                setIsAppInteractionRequired(false)
                // Captive configs are marked as needing user interaction, and all configs are
                // marked as not needing the app.
                setIsUserInteractionRequired(config.isCaptive)
                // Open networks add no credentials, and this when covers all three subtypes.
                when (config) {
                    is WifiSecurity.Open -> Unit
                    is WifiSecurity.WPA2 -> setWpa2Passphrase(config.passphrase)
                    is WifiSecurity.WPA3 -> setWpa3Passphrase(config.passphrase)
                }
            }.build()
        // The status is turned into a label only for the log; it is neither returned nor thrown.
        val status = wifiManager.addNetworkSuggestions(listOf(suggestion))
        val result =
            when (status) {
                WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE -> "Error, Duplicate"
                WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_EXCEEDS_MAX_PER_APP -> "Error, Max Exceeded"
                WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_APP_DISALLOWED -> "Error, App Disallowed"
                WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_INTERNAL -> "Error, Internal"
                WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_NOT_ALLOWED -> "Error, Not Allowed"
                WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_INVALID -> "Error, Invalid"
                WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS -> "Success"
                else -> "Unknown"
            }
        // Every outcome is written through logger.error, together with the config's string form.
        logger.error("JGOHotspotSuggester") {
            "Suggesting Hotspot ${config}: " + result
        }
    }

    private fun addNetworkUsingLegacyApi(config: WifiSecurity) {
        logger.debug("JGOHotspotSuggester", null) { "Manually configuring Hotspot..." }
        // This throws if SdkDelegate.instance is null, and suggest returns before the network has
        // been added.
        SdkDelegate.instance!!.component.executor.launchInBackground {
            WifiConfigManager.enableWifi(wifiManager, config)
        }
    }

    /**
     * The service is looked up from the context again on each access.
     */
    private val wifiManager: WifiManager
        get() = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

    companion object
}

/**
 * Adds the network through the legacy WifiConfiguration API (before API 29) and joins it.
 */
@Suppress("DEPRECATION")
private object WifiConfigManager {
    fun enableWifi(wifiManager: WifiManager, config: WifiSecurity) {
        val conf = android.net.wifi.WifiConfiguration().apply {
            // For text values, WifiConfiguration needs the SSID and the pre-shared key wrapped in
            // double quotes.
            SSID = "\"${config.ssid}\""
            when (config) {
                is WifiSecurity.Open -> allowedKeyManagement.set(android.net.wifi.WifiConfiguration.KeyMgmt.NONE)
                is WifiSecurity.WPA2 -> preSharedKey = "\"${config.passphrase}\""
                is WifiSecurity.WPA3 -> preSharedKey = "\"${config.passphrase}\""
            }
        }
        val networkId = wifiManager.addNetwork(conf)
        // addNetwork returns -1 on failure, in which case nothing is enabled or logged; passing
        // true to enableNetwork disables the other networks so the device tries this one.
        if (networkId != -1) {
            wifiManager.enableNetwork(networkId, true)
        }
    }
}
