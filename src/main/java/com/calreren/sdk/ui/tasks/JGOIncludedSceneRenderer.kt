package com.calreren.sdk.ui.tasks

import app.core.IncludeBox
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.monitor.JGOSceneExpirationMonitor
import com.calreren.sdk.network.JGOBackgroundImageDownloader
import com.calreren.sdk.network.JGOScenePrefetchQueue
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.box.SceneKey
import app.settings.SceneTemplateCache

/**
 * Handles everything associated with local scene renders.
 *
 * The main render is done via. [JGORootSceneRenderer].
 */
internal class JGOIncludedSceneRenderer(
    logger: JGOLogger,

    private val sceneRegistry: SceneTemplateCache,

    private val executor: JGOExecutor,

    private val reports: JGOReports,

    private val backgroundImageDownloader: JGOBackgroundImageDownloader,

    private val sceneExpirationMonitor: JGOSceneExpirationMonitor,

    private val scenePrefetchQueue: JGOScenePrefetchQueue
) {
    /**
     * Renders an included scene (which is already defined locally, but not loaded yet)
     *
     * [sceneData] should refer to the locally defined scene that you want to include.
     * [from] should refer to the originator of the scene includings
     * [mTargetBox] should refer to the resulting include box
     */
    suspend fun renderLocalScene(sceneData: SceneKey, from: SceneKey?, mTargetBox: IncludeBox) {
        // The id may be null. When no template is registered under it, nothing below runs and the
        // box is left unchanged.
        val id = sceneData.sceneId
        if (SceneTemplateCache.getSceneTemplateWithDefaults(sceneRegistry, id, null, 2) != null) {
            val s = "from ($from) to ($sceneData) (local_nav)"
            reports.logInfo(
                JGOReportEventType.DEBUG_LOCAL_SCENE_CHANGE,
                s
            )

            withContext(executor.backgroundDispatcher()) {
                // Point the include box at the new template and load its scene
                val templateId = sceneData.sceneId!!
                // Both include fields are set before loadScene so the box loads the newly named
                // template.
                mTargetBox.includeName.assign(templateId.id, false)
                mTargetBox.includeContentId.assign(sceneData.contentId?.toString(), false)

                val scene = mTargetBox.loadScene()
                // When loading fails, the box keeps its previous included scene and transition,
                // but the follow-up work below still runs.
                if (scene != null) {
                    mTargetBox.includedScene.set(scene)
                    mTargetBox.transition = sceneData.transition
                    scene.suspendAudio()
                }

                // Launched in the executor's own scope, so this call returns without waiting for
                // the 100 ms delay or the restart.
                executor.launchInBackground {
                    delay(100L)
                    sceneExpirationMonitor.restartExpirationMonitor()

                    backgroundImageDownloader.run {
                        // The downloader is resumed only if it was stopped, which avoids sending
                        // requests twice.
                        if (stopped) {
                            stopped = false
                            sendNextRequests()
                        }
                    }
                }

                // Dependencies are queued only for a scene that actually loaded.
                if (scene != null) {
                    scenePrefetchQueue.addSceneDependencies(scene)
                }
            }
        }
    }

    companion object
}
