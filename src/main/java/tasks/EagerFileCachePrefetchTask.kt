package tasks

import app.imaging2.StartupCacheItem
import com.calreren.sdk.network.JGOAndroidEagerFileCache
import com.calreren.sdk.network.JGOEagerFileCache
import com.calreren.sdk.network.JGONetworkError
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * Downloads the files of one startup media list into the eager file cache, one after another on
 * the cache's worker thread. A file already on disk is not fetched again. While a file downloads
 * its name is pending, so the cache does not hand out a half-written file.
 */
class EagerFileCachePrefetchTask(
    private val items: List<StartupCacheItem>,
    private val cache: JGOAndroidEagerFileCache,
    private val scope: JGOEagerFileCache.Scope,
) : Runnable {
    override fun run() {
        for (item in items) {
            if (item.name.isBlank()) continue
            val cacheFile = cache.getFileForName(item.name, scope)
            if (!cacheFile.exists()) {
                cache.pendingNames.add(item.name)
                try {
                    val bytes = runBlocking { cache.http.makeRawRequest(item.url, false) }
                    FileOutputStream(cacheFile).use { it.write(bytes) }
                    cache.logger.e(JGOAndroidEagerFileCache.TAG) { "File \"${item.name}\" saved to cache" }
                } catch (e: JGONetworkError) {
                    cache.logger.e(JGOAndroidEagerFileCache.TAG) { "Error fetching url for file \"${item.name}\": $e" }
                } catch (e: IOException) {
                    cache.logger.e(JGOAndroidEagerFileCache.TAG) { "Error storing file \"${item.name}\": $e" }
                }
                cache.pendingNames.remove(item.name)
            }
            if (cacheFile.exists()) {
                cache.pathsByKey[JGOAndroidEagerFileCache.Key(scope, item.name)] = cacheFile.absolutePath
            }
        }
    }
}
