package com.calreren.sdk.monitor

import actions.Action
import app.bridge.ActionQueue
import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.AppStateHolder
import app.box.PositionSize
import app.settings.SceneTemplateCache
import app.util.Scheduler
import app.util.observeValue
import com.calreren.sdk.actiondata.JGOADReplaceInclude
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOADToggleTray
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOReplicatorBox
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.JGOSceneTemplate.Validity.INVALIDATED
import com.calreren.sdk.box.JGOSceneTemplate.Validity.VALID
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.network.JGOSceneDownloader
import com.calreren.sdk.ui.JGOTray
import com.calreren.sdk.ui.tasks.JGOExecutor
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.actiondata.createSceneKey
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

class JGOSceneExpirationMonitor internal constructor(
    private val logger: JGOLogger,
    appCycleEvents: AppCycleEvents,
    private val appState: AppStateHolder,
    private val sceneRoot: JGOSceneRoot,
    private val actionRunner: ActionQueue,
    private val tray: JGOTray,
    private val templateCache: SceneTemplateCache,
    private val downloader: JGOSceneDownloader,
    private val executor: JGOExecutor,
    threads: Scheduler
) {
    /**
     * A set of seen template ids.
     *
     * Used to prevent spamming the same request over & over for templates
     * with no TTL.
     */
    private val checkedTemplateIds: MutableSet<JGOSceneId> = ConcurrentHashMap.newKeySet()

    /**
     * A set of seen scene ids that were found to be invalidated or to have no template.
     *
     * Used to prevent spamming the same request over & over for these scenes.
     */
    private val invalidatedSceneIds: MutableSet<JGOSceneId> = ConcurrentHashMap.newKeySet()

    private val lock = threads.state

    private val job = Job()

    init {
        appCycleEvents.observeValue(object : AppCycleAdapter() {
            override fun onClearAppData() {
                stopMonitoring()
                // Clearing the sets lets scenes that were skipped before be checked again.
                clearTrackedScenes()
            }

            override fun onContentResumed() {
                // With no current root scene there is nothing to monitor.
                if (sceneRoot.currentScene == null) {
                    stopMonitoring()
                } else {
                    restartExpirationMonitor()
                }
            }

            override fun onAllViewsStopped() {
                stopMonitoring()
            }
        })
    }

    /**
     * While the app state allows it, repeatedly looks for a scene whose template
     * is no longer valid and reloads it.
     */
    private suspend fun monitorScenesForExpiration() {
        // The scenes of the current root scene and of the tray are checked, one scene at a time:
        // - a replicator child gets its template reloaded in place
        // - any other scene is fetched again and replaced through an action
        // When no such scene is found, wait 5 seconds before checking again.
        while (appState.paused) {
            // Get the next invalidated scene
            val invalidScene = sequence {
                // The sequence is lazy: root-scene nodes are checked before tray nodes, and the
                // scan stops at the first match. Scenes after the match are not visited, so they
                // are not added to the tracking sets on this pass.
                sceneRoot.currentScene?.let { yieldAll(it.tree) }
                tray.scene?.let { yieldAll(it.tree) }
            }.firstOrNull { scene ->
                val template = scene.template
                if (template != null) {
                    val validity = templateCache.getValidity(template)
                    when {
                        // all is good
                        (validity == VALID) -> false

                        // if template is never stale, only rerun once
                        (template.ttl == 0L && !checkedTemplateIds.add(template.id)) -> false

                        // A template was found to be explicitly invalidated but we're already tracking it
                        (validity == INVALIDATED && !invalidatedSceneIds.add(scene.templateId)) -> false

                        // new stale template node found
                        else -> {
                            logger.debug(TAG, null) { "Scene ${scene.templateId} template $validity" }
                            true
                        }
                    }
                } else {
                    // new empty template found
                    if (!invalidatedSceneIds.add(scene.templateId)) false
                    else {
                        logger.debug(TAG, null) { "Scene ${scene.templateId} template is null" }
                        true
                    }
                }
            }

            // The 5 second wait happens only when nothing was found. After a scene is handled, the
            // next scan starts at once.
            if (invalidScene == null) {
                // skip for 5 seconds
                delay(5_000)
                continue
            }

            try {
                when {
                    // replicator tree's node
                    (invalidScene.isChild) -> reloadReplicatorTemplateScene(invalidScene)

                    // any other scene
                    else -> fetchSceneThenScheduleAction(invalidScene)
                }
            }
            catch (e: CancellationException) {
                logger.error(TAG) { "Cancellation while loading scene ${invalidScene.templateId}: ${e.message}" }
                // If the monitor's own job was cancelled, this delay throws again and the loop
                // ends. Otherwise scanning resumes.
                delay(100)
            }
            catch (e: Throwable) {
                // throttle
                logger.error(TAG, e) { "Failed to load scene ${invalidScene.templateId}" }
                delay(100)
            }
        }
    }

    private suspend fun reloadExpiredScene(id: JGOSceneId) : JGOSceneTemplate? {
        // A failed download is rethrown here and reaches the catch blocks in the monitoring loop.
        return downloader.fetchSceneWithOptionalDependencies(id).getOrThrow()
    }

    private suspend fun reloadReplicatorTemplateScene(scene: JGOScene) {
        if (!JGOSceneTemplate.isCacheable(scene.templateId)) return
        val replicator = (scene.box.parent as? JGOBox)?.parent as? JGOReplicatorBox ?: return

        val id = scene.templateId
        if (JGOSceneTemplate.isValid(id)) {
            // A cached template is reused only if its dependencies are present. A failed
            // navigation fetch yields null, which forces a full reload below.
            val cachedTemplate = SceneTemplateCache.getSceneTemplateWithDefaults(templateCache, id, null, 2)?.takeIf { downloader.hasDependencies(it) }
                ?: downloader.fetchSceneForNavigationAction(id).getOrNull()

            if (cachedTemplate == null || templateCache.getValidity(cachedTemplate) != VALID) {
                logger.debug(TAG, null) { "reloadReplicatorTemplateScene(${scene.templateId}): template is stale, reloading..." }
                reloadExpiredScene(id)
            }
        }

        // Notify the replicator if we can
        if (sceneRoot.currentScene != null && !replicator.destroyed && appState.paused && replicator.boundView != null) {
            replicator.onReplicationDataChanged()
        }
    }

    private suspend fun fetchSceneThenScheduleAction(scene: JGOScene) {
        val isCurrentRootScene = scene == sceneRoot.currentScene
        // The root scene is not replaced while the tray is visible. The 100 ms wait keeps the loop
        // from spinning if the same scene is picked again.
        if (isCurrentRootScene && tray.trayVisible.value) {
            // This is the root scene + we have a tray visible
            delay(100) // Throttle for some time
            return
        }

        // Running Action
        // if belongs to tray
        //    ADToggleTray(sceneId, contentId, tray size, tray side, true, false)
        // else determine whether it is the current root scene
        //    not - use ADReplaceInclude(scene key, scene.node, scene.includeElement)
        //    yes - use ADReplaceRootScene(scene key, scene.node)
        val action: Action
        if (appState.paused && scene == tray.scene) {
            // Tray side, size and ids are read now; the lambdas return these captured values
            // rather than reading the tray when the action runs.
            val side = tray.edge
            val size = tray.traySize
            val sceneId = scene.templateId
            val contentId = scene.contentId
            action = JGOADToggleTray(
                { sceneId },
                { contentId },
                { size },
                { side },
                true,
                false
            )
        }
        else {
            // An id from the include element is used only when the scene has no template. With
            // neither, no action is scheduled.
            val sceneId = (if (scene.template != null) scene.templateId else JGOSceneId.parseOrNull(scene.parentBox?.includeName?.value)) ?: return
            val sceneKey = createSceneKey(sceneId, scene.contentId)
            action = if (isCurrentRootScene) {
                JGOADReplaceRootScene(
                    JGOCauseType.CT_TTL,
                    sceneKey,
                    null,
                    scene.box
                )
            } else {
                JGOADReplaceInclude(
                    JGOCauseType.CT_TTL,
                    sceneKey,
                    null,
                    scene.box,
                    scene.parentBox ?: return
                )
            }
        }


        // The monitor waits for this reload to finish before it scans again. The action is
        // enqueued only after reloadExpiredScene returns without throwing.
        coroutineScope {
            launch(scene.cancellable) {
                val template = reloadExpiredScene(scene.templateId)
                actionRunner.enqueueActionItem(action)
            }.join()
        }
    }

    fun clearTrackedScenes() {
        checkedTemplateIds.clear()
        invalidatedSceneIds.clear()
    }

    fun restartExpirationMonitor() {
        // Cancelling and relaunching under the lock keeps concurrent restarts from interleaving.
        lock.lock()
        try {
            job.cancelChildren()
            executor.launchInBackground(job) {
                // A short pause before the first scan.
                delay(100)
                monitorScenesForExpiration()
            }
        } finally {
            lock.unlock()
        }
    }

    fun stopMonitoring() {
        job.cancelChildren()
    }

    companion object {
        private const val TAG = "JGOSceneExpirationMonitor"
    }
}
