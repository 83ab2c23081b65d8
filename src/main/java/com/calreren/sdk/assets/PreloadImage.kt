/*
 * Preloads one image URL through the image loader and logs success or failure; any thrown error is
 * caught and logged, so it never reaches the caller.
 */
package com.calreren.sdk.assets

import com.calreren.sdk.assets.JGOAssetPreloader as AssetPreloader

private suspend fun AssetPreloader.preloadImage(url: String) {
    try {
        this.imageLoader.preload(url, false)
        logger.info(tag = "JGOAssetPreloader") { "Preloaded $url" }
    } catch (e: Throwable) {
        logger.info(tag = "JGOAssetPreloader") { "Preload failed $url: $e" }
    }
}
