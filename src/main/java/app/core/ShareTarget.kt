package app.core

/**
 * Where an image box's picture comes from: a QR code drawn from [QRCode.text] at a given size, or
 * an image fetched from [Url.path].
 */
sealed class ShareTarget {
    class QRCode(@JvmField val text: String, @JvmField val width: Int, @JvmField val height: Int) : ShareTarget()

    class Url(@JvmField val path: String) : ShareTarget()
}
