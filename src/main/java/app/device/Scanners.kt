package app.device

/**
 * Scans a QR code, or a card's text matching a pattern, with the device camera; null when
 * nothing was scanned.
 */
interface Scanners {
    suspend fun qrScan(): String?

    suspend fun cardScan(regex: Regex?): String?
}
