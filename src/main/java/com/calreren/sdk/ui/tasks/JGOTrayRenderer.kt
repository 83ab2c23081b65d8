/*
 * Finds a scene template by id, builds a scene from it on a background dispatcher, then makes it
 * the tray's root scene on the foreground dispatcher. Both change and render look in the template
 * cache first and fall back to the downloader, then pass the template to renderTray with a
 * RenderMode. Hidden keeps the tray's current size and edge, while Toggle replaces them. change
 * also restarts list-view report timing while the tray is visible.
 */
package com.calreren.sdk.ui.tasks

import app.core.AppContext
import app.core.FixedLayoutSpec
import app.core.ViewportVariables
import app.actiondata.createSceneKey
import app.settings.SceneTemplateCache
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.JGOTray
import kotlinx.coroutines.withContext

internal class JGOTrayRenderer(
    private val logger: JGOLogger,
    private val theme: AppContext,
    private val sceneCache: SceneTemplateCache,
    private val executor: JGOExecutor,
    private val reports: JGOReports,
    val tray: JGOTray,
    private val sceneDownloader: JGOSceneDownloader,
    private val layoutConfig: ViewportVariables,
) {
    /**
     * Hidden carries no size or edge, so renderTray leaves tray.traySize and tray.edge unchanged
     * for it.
     */
    sealed class RenderMode {
        object Hidden: RenderMode()

        data class Toggle(
            val size: Float,
            val edge: JGOTray.Edge,
            val ttlExpired: Boolean,
        ): RenderMode()
    }

    suspend fun change(id: JGOSceneId, contentId: JGOContentId) {
        val scene = SceneTemplateCache.getSceneTemplateWithDefaults(sceneCache, id, null, 2) ?: sceneDownloader.fetchSceneForRendering(id).getOrNull()
        // A cache miss combined with a failed download gives null, and the method returns silently
        // without rendering or reporting.
        scene ?: return
        renderTray(scene, contentId, RenderMode.Hidden)
        if (tray.trayVisible.value) {
            // The previous list view is closed before the new scene key and start time are
            // recorded, so timing covers only the newly shown scene.
            reports.closeListView()
            reports.listViewScene = createSceneKey(scene.id, contentId)
            reports.listViewStartMs = reports.timeSource.now()
        }
    }

    suspend fun render(
        id: JGOSceneId,
        contentId: JGOContentId?,
        trayViewportPercent: Float,
        edge: JGOTray.Edge,
        ttlExpired: Boolean,
    ) {
        val scene = SceneTemplateCache.getSceneTemplateWithDefaults(sceneCache, id, null, 2) ?: sceneDownloader.fetchSceneForRendering(id).getOrNull()
        // Unlike change, a missing template is logged here before returning.
        if (scene == null) {
            logger.warn("JGOTrayRenderer", null) { "Could not retrieve scene template $id" }
            return
        }
        renderTray(scene, contentId, RenderMode.Toggle(trayViewportPercent, edge, ttlExpired))
    }

    suspend fun renderTray(
        scene: JGOSceneTemplate,
        contentId: JGOContentId?,
        renderMode: RenderMode,
    ) {
        withContext(executor.backgroundDispatcher()) {
            // In Hidden mode size is null, so the layout uses tray.traySize; Toggle(0.5f, …) lays
            // out at 0.5 and later stores 0.5 into traySize.
            val size = (renderMode as? RenderMode.Toggle)?.size
            val scene = JGOScene(
                template = scene,
                templateId = scene.id,
                contentId = contentId,
                context = theme,
                parent = FixedLayoutSpec(size ?: tray.traySize, layoutConfig),
            )
            withContext(executor.foregroundDispatcher()) {
                val edge = (renderMode as? RenderMode.Toggle)?.edge
                // The old root scene is destroyed before the size, edge and new scene are applied
                // to the tray.
                tray.destroyRootScene()
                tray.logger.debug("JGOTray") {
                    "setRootScene(newScene=$scene, size=$size, edge=$edge)"
                }
                if (size != null) {
                    tray.traySize = size
                }
                if (edge != null) {
                    tray.edge = edge
                }
                tray.setRootScene(scene)
            }
        }
    }

    companion object
}
