package app.assets

import app.core.SizeCache

/**
 * Loads images by URL into the image caches and reports their natural sizes.
 */
interface ImageLoader {
    /** Loads [url] into the caches and returns its size; concurrent calls for one URL share a load. */
    suspend fun preload(url: String, highPriority: Boolean): SizeCache.Size2

    /** True when [url] is already in the disk cache. */
    fun isAvailable(url: String): Boolean

    /** Empties the disk and memory caches. */
    fun clearCache()
}
