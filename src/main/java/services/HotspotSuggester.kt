package services

import app.imaging2.WifiSecurity

/**
 * Suggests a Wi-Fi network (a hotspot the scene names) to the device.
 */
interface HotspotSuggester {
    fun suggest(config: WifiSecurity)
}
