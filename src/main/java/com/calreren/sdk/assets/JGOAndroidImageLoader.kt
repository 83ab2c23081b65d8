/*
 * Preloads remote images through the Coil backend to learn their dimensions and records them in
 * the shared SizeCache, with requests keyed by URL in a DistinctCoroutineScope. clearCache empties
 * the disk and memory caches of both Glide and Coil.
 */
package com.calreren.sdk.assets

import app.assets.ImageLoader
import com.bumptech.glide.Glide
import com.calreren.sdk.network.JGOCoilImageBackend
import com.calreren.sdk.ui.tasks.JGOExecutor
import com.calreren.sdk.util.DistinctCoroutineScope
import app.core.SizeCache
import app.imaging2.DiskCacheCleaner
import app.imaging2.GlideCacheCleaner
import app.imaging2.GlideImageBackend

class JGOAndroidImageLoader(
    private val imageCache: SizeCache,
    executor: JGOExecutor,
    private val coilBackend: JGOCoilImageBackend,
    private val glideBackend: GlideImageBackend,
) : ImageLoader {
    private val preloadScope = DistinctCoroutineScope<String, SizeCache.Size2>(executor.backgroundScope)

    override suspend fun preload(url: String, highPriority: Boolean): SizeCache.Size2 {
        return preloadScope.getOrStart(url) {
            // The !! throws when no size comes back, which fails the awaited preload and leaves
            // SizeCache without an entry.
            val size = coilBackend.loadImageSize(url, highPriority)!!
            imageCache.putSize(url, size.width, size.height)
            size
        }.await()
    }
    override fun isAvailable(url: String): Boolean {
        return coilBackend.isCached(url)
    }
    override fun clearCache() {
        // disk caches are cleared on a worker thread and waited for, memory caches afterwards
        val glideThread: Thread = GlideCacheCleaner(glideBackend)
        glideThread.start()
        glideThread.join()
        Glide.get(glideBackend.application).clearMemory()
        val coilThread: Thread = DiskCacheCleaner(coilBackend)
        coilThread.start()
        coilThread.join()
        coilBackend.imageLoader.memoryCache?.clear()
    }
}
