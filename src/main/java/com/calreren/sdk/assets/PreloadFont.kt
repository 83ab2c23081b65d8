package com.calreren.sdk.assets

import com.calreren.sdk.assets.JGOAssetPreloader as AssetPreloader
import app.assets.FontDescriptor

/**
 * Every Throwable, cancellation included, is logged here rather than rethrown.
 */
private suspend fun AssetPreloader.preloadFont(font: FontDescriptor) {
    try {
        fontLoader.loadFont(descriptor = font)
        logger.info(category = "JGOAssetPreloader") { "Preloaded $font" }
    } catch (e: Throwable) {
        logger.info(category = "JGOAssetPreloader") { "Preload failed $font: $e" }
    }
}
