/*
 * Preloads one font through the preloader's font loader and logs the outcome; any thrown error is
 * caught and logged, so one failing font never propagates to the caller.
 */
package com.calreren.sdk.assets

import com.calreren.sdk.assets.JGOAssetPreloader as AssetPreloader
import app.assets.FontDescriptor

private suspend fun AssetPreloader.preloadFont(font: FontDescriptor) {
    try {
        provideFontLoader.preload(font)
        logger.info(tag = "JGOAssetPreloader") { "Preloaded $font" }
    } catch (e: Throwable) {
        logger.info(tag = "JGOAssetPreloader") { "Preload failed $font: $e" }
    }
}
