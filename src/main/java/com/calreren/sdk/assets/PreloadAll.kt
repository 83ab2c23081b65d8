package com.calreren.sdk.assets

import com.calreren.sdk.assets.JGOAssetPreloader as AssetPreloader
import com.calreren.sdk.box.JGOScene
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeout

private suspend fun AssetPreloader.preload(scene: JGOScene) {
    coroutineScope {
        // Fonts load in the background while image preloading is bounded by a timeout.
        val allFonts = async { preloadAllFonts(scene) }
        // If images exceed 300 ms, the timeout leaves this scope and also cancels the unfinished
        // font job.
        withTimeout(300L) {
            preloadAllImages(scene)
        }
        allFonts.await()
    }
}
