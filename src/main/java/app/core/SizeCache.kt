package app.core

import app.settings.ImageCache
import app.util.Scheduler
import java.util.concurrent.ConcurrentHashMap

/**
 * The natural sizes of images by URL: kept in memory and in the image size store, so a size read
 * once needs no download again.
 */
class SizeCache(
    @JvmField val urlBuilder: UrlBuilder,
    private val store: ImageCache,
    private val scheduler: Scheduler
) {
    /** An image's width and height in pixels. */
    data class Size2(@JvmField val width: Int, @JvmField val height: Int)

    private val sizes = ConcurrentHashMap<String, Size2>()

    /** The size known for [url], from memory or else from the store; null when never seen. */
    fun getSize(url: String): Size2? =
        sizes[url] ?: store.getImageSize(url)?.let { Size2(it.width, it.height).also { size -> sizes[url] = size } }

    /** Remembers the size of [url] in memory and in the store. */
    fun putSize(url: String, width: Int, height: Int) {
        val size = Size2(width, height)
        if (sizes.put(url, size) != size) {
            store.putImageSize(ImageCache.ImageSize(url, width, height))
        }
    }
}
