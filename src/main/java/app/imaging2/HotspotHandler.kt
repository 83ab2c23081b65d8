package app.imaging2

/**
 * Hands a Wi-Fi network to the device as a suggestion, so the device may join it.
 */
interface HotspotHandler {
    fun suggest(config: WifiSecurity)
}
