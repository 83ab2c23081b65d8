/*
 * Downloads startup cache items over HTTP into local files and tracks the names still being
 * fetched. storeFile fetches the raw bytes, writes them to the target file and logs the outcome
 * before dropping the name from the pending set.
 */
package com.calreren.sdk.network

import app.imaging2.StartupCacheItem
import com.calreren.sdk.infra.JGOLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class JGOAndroidEagerFileCache(
    private val http: JGOHttp,
    private val logger: JGOLogger
) {
    companion object {
        private val TAG = JGOAndroidEagerFileCache::class.simpleName!!
    }

    /**
     * Orders keys by scope first, then by name within the same scope.
     */
    private data class Key(val scope: Scope, val name: String) : Comparable<Key> {
        override fun compareTo(other: Key) = compareValuesBy(this, other, { it.scope }, { it.name })
    }
    /**
     * Holds the names of items whose download has not yet finished.
     */
    private val pendingNames = mutableSetOf<String>()

    private suspend fun storeFile(
        item: StartupCacheItem,
        cacheFile: File
    ) {
        try {
            val bytes = http.makeRawRequest(item.url, closeConnection = false)
            FileOutputStream(cacheFile).use {
                it.write(bytes)
            }
            logger.e(TAG) { "File \"${item.name}\" saved to cache" }
        } catch (e: JGONetworkError) {
            logger.e(TAG) { "Error fetching url for file \"${item.name}\": $e" }
        } catch (e: IOException) {
            // Removes a partly written file so a broken copy is not left behind.
            cacheFile.delete()
            logger.e(TAG) { "Error storing file \"${item.name}\": $e" }
        }

        // Runs after success and after a caught network or I/O error, so either outcome frees the
        // name; any other exception skips this.
        pendingNames.remove(item.name)
    }

}
