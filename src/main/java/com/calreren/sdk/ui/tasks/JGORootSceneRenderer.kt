package com.calreren.sdk.ui.tasks

import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor
import com.calreren.sdk.network.JGOBackgroundImageDownloader
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.box.SceneKey

/**
 * Renders a new root scene to the display.
 */
internal class JGORootSceneRenderer(
    private val logger: JGOLogger,

    private val executor: JGOExecutor,

    private val display: JGODisplay,

    private val sceneExpirationMonitor: JGOSceneExpirationMonitor,

    private val imageDownloader: JGOBackgroundImageDownloader
) : JGOBaseSceneRenderer(logger) {
    /**
     * Renders a new scene (note that this should only be done off of the root screen).
     *
     * Includes should render via. the included scene renderer instead.
     */
    suspend fun renderRootScene(sceneData: SceneKey): Boolean {
        // A failed teardown returns false before any state is reset.
        if (!teardownScene()) {
            return false
        }

        // The factory is reset before the new scene is loaded.
        sceneFactory.resetState()
        val transition = sceneData.transition
        return withContext(executor.backgroundDispatcher()) {
            executeInBackground(sceneData, transition)
        }
    }

    /**
     * Loads another root scene.
     * Will return false if we fail to load the scene.
     *
     * This doesn't respect whether or not we're currently loading -- that's respected one layer up.
     */
    private suspend fun executeInBackground(sceneData: SceneKey, transition: JGOTransition): Boolean {
        val newRootScene = loadScene(sceneData, forceSynchronous = false)
        // On failure, the brightness restore is only launched on the foreground scope and is not
        // awaited before returning false.
        if (newRootScene == null) {
            restoreBrightness()
            return false
        }

        // Callback that's run after the scene is _actually_ loaded
        val sceneLoadedAction: () -> Unit = {
            newRootScene.logLoadTime(false)
        }

        // The swap happens on the UI thread so the rendered scene isn't changed
        // mid-render elsewhere (the swap is designed to be instant).
        withContext(executor.foregroundDispatcher()) {
            // Use the incoming transition to trigger the swap between the current scene
            // and the newly rendered scene
            rootScene.set(newRootScene)
            // The transition runs right after the new scene is set as the root, so the swap
            // happens within this single foreground block.
            transition.invokeAndReset(scene = rootScene.get())

            // Close the previous scene and its box tree
            currentRootScene?.close()
            // The previous scene is closed only after the new one is in place, so the root is
            // never left empty.
            currentRootScene = newRootScene

            sceneLoadedAction()
        }

        // Runs without being awaited. The expiration monitor restarts about 100 ms after the swap,
        // and the image downloader resumes if it was stopped.
        executor.launchInBackground {
            delay(100L)
            sceneExpirationMonitor.restartExpirationMonitor()

            imageDownloader.run {
                if (stopped) {
                    stopped = false
                    sendNextRequests()
                }
            }
        }

        return true
    }

    private fun restoreBrightness() {
        executor.launchInForeground {
            val previousBrightness = sceneFactory.brightness
            // Applies only when a nonzero brightness is saved and the display scale is exactly 1.
            // For example, a saved 0.6 is written to the display and the factory value is reset to
            // 0 first, so a later call does nothing.
            if (previousBrightness != 0f && display.scale() == 1f) {
                sceneFactory.brightness = 0f
                try {
                    display.brightness = previousBrightness
                } catch (e: Exception) {
                    logger.logError(e)
                }
            }
        }
    }
}
