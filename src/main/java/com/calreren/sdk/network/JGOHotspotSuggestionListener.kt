/*
 * Maps a hotspot value map to an open, WPA3 or WPA2 Wi-Fi suggestion and hands it to the
 * suggester, reporting failures instead of throwing.
 */
package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import services.HotspotSuggester
import app.imaging2.WifiSecurity
import app.util.ValueConverters

/**
 * Turns hotspot values into a Wi-Fi suggestion for [HotspotSuggester].
 * Values without an SSID are ignored; a missing passphrase gives an open network.
 */
class JGOHotspotSuggestionListener(
    private val suggester: HotspotSuggester,
    private val logger: JGOLogger,
) : (Map<String, Any?>) -> Unit {

    override fun invoke(values: Map<String, Any?>) {
        val ssid = values["HOTSPOT_SSID"]?.toString()
        val passphrase = values["HOTSPOT_PASSPHRASE"]?.toString()
        val security = values["HOTSPOT_SECURITY"]?.toString()

        if (ssid.isNullOrBlank()) return
        // Only a value that converts to true marks the network captive; null or unconvertible
        // values give false.
        val captive = ValueConverters.toBooleanOrNull(values["HOTSPOT_CAPTIVE"]) == true

        val suggestion = when {
            passphrase.isNullOrBlank() -> WifiSecurity.Open(ssid, captive)
            // "WPA3" matches in any letter case; any other or absent security value with a
            // passphrase gives WPA2.
            security?.equals("WPA3", ignoreCase = true) == true -> WifiSecurity.WPA3(ssid, captive, passphrase)
            else -> WifiSecurity.WPA2(ssid, captive, passphrase)
        }

        // Catching Throwable keeps suggester failures away from the caller.
        try {
            suggester.suggest(suggestion)
        } catch (e: Throwable) {
            logger.report(e)
        }
    }
}
