/*
 * Gathers the fonts and images referenced by a scene's box tree and loads them concurrently before
 * the scene needs them. Each method builds a de-duplicated list of descriptors and returns early
 * when it is empty. Otherwise it starts one async job per descriptor in the executor's background
 * scope and suspends until all of them finish, logging the start, the completion or a
 * cancellation.
 */
package com.calreren.sdk.assets

import app.assets.FontRepository
import app.assets.ImageLoader
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Preloads the fonts and images used by a scene.
 * It iterates through all components in a given scene,
 * collects the distinct fonts and images, and initiates their loading in parallel.
 */
internal class JGOAssetPreloader(
    internal val imageLoader: ImageLoader,
    private val executor: JGOExecutor,
    internal val logger: JGOLogger,
    internal val provideFontLoader: FontRepository
) {
    suspend fun preloadAllFonts(scene: JGOScene) {
        // Fonts come only from boxes passing IsTextBox; boxes for which FontDescriptorOfBox gives
        // null are dropped.
        val fonts = scene.box.tree
            .filter(IsTextBox)
            .mapNotNull(FontDescriptorOfBox)
            .distinct()
            .toSet()

        // With no fonts, nothing is logged and no job is started.
        if (fonts.isEmpty()) {
            return
        }

        logger.log("JGOAssetPreloader", null) { "Preloading ${fonts.size} fonts for scene $scene" }
        try {
            fonts
                .map { descriptor ->
                    executor.backgroundScope.async {
                        provideFontLoader.preload(
                            descriptor
                        )
                    }
                }
                .toList()
                .awaitAll()

            logger.log("JGOAssetPreloader", null) { "Preloaded ${fonts.size} fonts for scene $scene" }
        } catch (ce: CancellationException) {
            // A cancellation is logged and the method then returns normally instead of rethrowing.
            logger.log("JGOAssetPreloader", null) { "Preloading ${fonts.size} fonts for scene $scene was cancelled" }
        }
    }

    suspend fun preloadAllImages(scene: JGOScene) {

        // Unlike fonts, URLs the loader already has are removed, so the logged count covers only
        // the images still to load.
        val images = scene.box.tree
            .filter(IsImageBox)
            .mapNotNull(ImageUrlOfBox)
            .distinct()
            // Skip images the loader already holds
            .filterNot(imageLoader::isAvailable)
            .toList()

        if (images.isEmpty()) {
            return
        }

        logger.log("JGOAssetPreloader", null) { "Preloading ${images.size} images for scene $scene" }

        try {
            images
                .map { descriptor ->
                    executor.backgroundScope.async {
                        imageLoader.preload(
                            descriptor, false
                        )
                    }
                }
                .toList()
                .awaitAll()
            logger.log("JGOAssetPreloader", null) { "Preloaded ${images.size} images for scene $scene" }
        } catch (ce: CancellationException) {
            // Same cancellation handling as in preloadAllFonts.
            logger.log("JGOAssetPreloader", null) { "Preloading ${images.size} images for scene $scene was cancelled" }
        }
    }

    companion object
}
