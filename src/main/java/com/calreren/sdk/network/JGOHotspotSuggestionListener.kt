package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import services.HotspotSuggester
import app.imaging2.WifiSecurity
import util.toBooleanOrNull

/**
 * Turns hotspot values into a Wi-Fi suggestion for [HotspotSuggester].
 * Values without an SSID are ignored; a missing passphrase gives an open network.
 */
class JGOHotspotSuggestionListener(
    private val suggester: HotspotSuggester,
    private val logger: JGOLogger,
) : (Map<String, Any?>) -> Unit {

    /**
     * Empty or absent values are not expected to throw, and anything else that makes it through is
     * still passed to the suggester.
     */
    override fun invoke(values: Map<String, Any?>) {
        val ssid = values["HOTSPOT_SSID"]?.toString()
        val passphrase = values["HOTSPOT_PASSPHRASE"]?.toString()
        val security = values["HOTSPOT_SECURITY"]?.toString()

        if (ssid.isNullOrBlank()) return
        // Only a value that converts to true marks the network captive. A missing or unconvertible
        // value gives false.
        val captive = values["HOTSPOT_CAPTIVE"].toBooleanOrNull() == true

        val suggestion = when {
            passphrase.isNullOrBlank() -> WifiSecurity.Open(ssid = ssid, captive = captive)
            // WPA3 is chosen only when the security value matches case-insensitively. Any other or
            // missing value with a passphrase gives WPA.
            security?.equals("WPA3", ignoreCase = true) == true -> WifiSecurity.Wpa3(ssid = ssid, captive = captive, passphrase = passphrase)
            else -> WifiSecurity.Wpa(ssid = ssid, captive = captive, passphrase = passphrase)
        }

        // Suggester failures are reported and swallowed, so callers of invoke never see them.
        try {
            suggester.execute(suggestion)
        } catch (e: Throwable) {
            logger.report(e)
        }
    }
}
