/*
 * Prefetches scene templates that are missing from the template cache, plus the images those
 * templates reference, in a background coroutine. addSceneDependencies cancels any running fetch
 * and walks the scene tree under the collector's lock to queue missing template ids. It then calls
 * fetchNextScene, which downloads one queued id per call and recurses until the queue is empty.
 * The collector's lock guards both id sets. App lifecycle events stop the fetch or clear the
 * queue.
 */
package com.calreren.sdk.network

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.imaging2.SceneDependencyResolver
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import app.settings.SceneTemplateCache
import app.util.Scheduler
import app.util.observeValue

internal class JGOScenePrefetchQueue(
    logger: JGOLogger,
    appCycleEvents: AppCycleEvents,
    private val sceneTemplates: SceneTemplateCache,
    private val sceneDownloader: JGOSceneDownloader,
    private val imageDownloader: JGOBackgroundImageDownloader,
    private val dependencyResolver: SceneDependencyResolver,
    private val executor: JGOExecutor,
    private val threads: Scheduler,
) {
    private val collector = SceneDependencyCollector()
    /**
     * Parent of the background launch; it is replaced after every cancel because a cancelled Job
     * cannot start new children.
     */
    private var fetchJob = Job()

    init {
        appCycleEvents.observeValue(object: AppCycleAdapter() {
            override fun onViewStarted() {
            }

            // Stopping keeps the queued ids, while clearing app data also empties them.
            override fun onAllViewsStopped() = stopFetchingScenes()
            override fun onClearAppData() = clearQueue()
        })
    }

    fun addSceneDependencies(scene: JGOScene) {
        // Cancelling first keeps an older walk from fetching while the visited set below is reset.
        stopFetchingScenes()
        executor.launchInBackground(fetchJob) {
            val lock = collector.lock
            lock.lock()
            try {
                // Only the visited set is reset, so scenes are examined again while ids still
                // queued from earlier walks stay queued.
                collector.visitedScenes.clear()
                collector.addDependencies(scene, 0)
            } finally {
                lock.unlock()
            }
            fetchNextScene()
        }
    }

    suspend fun fetchNextScene() {
        val lock = collector.lock
        lock.lock()
        // The lock is held only to read the next id, so the download below runs without it.
        val id = try {
            collector.missingTemplates.firstOrNull()
        } finally {
            lock.unlock()
        }
        if (id == null) {
            return
        }

        val results = sceneDownloader.fetchSceneAndDependenciesRecursively(id)
        results.forEach { (id, result) ->
            collector.removePending(id)
            if (result.isSuccess) {
                val template = result.getOrThrow()
                val resolver = imageDownloader.httpClient
                val urls = LinkedHashSet<String>()
                resolver.collectImageUrls(template.rootBox, urls, resolver.assetUrlMapper)
                for (url in urls) {
                    // With two downloads already running, the image waits in the pending queue
                    if (imageDownloader.inFlightUrls.size >= 2) {
                        val pendingLock = imageDownloader.pendingLock
                        pendingLock.lock()
                        try {
                            imageDownloader.pendingUrls.add(url)
                        } finally {
                            pendingLock.unlock()
                        }
                        continue
                    }
                    imageDownloader.sendRequestIfNeeded(url)
                }
            }
        }
        // The requested id is removed even when it is absent from the results; otherwise the next
        // call would pick it again forever.
        collector.removePending(id)

        // Ends when the queue is empty, one suspend call deeper per fetched id.
        fetchNextScene()
    }

    fun clearQueue() {
        stopFetchingScenes()
        val lock = collector.lock
        lock.lock()
        try {
            collector.missingTemplates.clear()
            collector.visitedScenes.clear()
        } finally {
            lock.unlock()
        }
    }

    fun stopFetchingScenes() {
        // Cancellation also stops the recursive fetchNextScene running inside this job.
        fetchJob.cancel(CancellationException("JGOSceneDownloadQueue.stopFetchingScenes() was called"))
        fetchJob = Job()
    }

    inner class SceneDependencyCollector {
        val missingTemplates = HashSet<JGOSceneId>()
        val visitedScenes = HashSet<JGOSceneId>()
        val lock = threads.getState()

        // Dependencies are followed at most three levels deep.
        fun addDependencies(
            scene: JGOScene,
            depth: Int,
        ) {
            // The root is at depth 0, so child scenes at depths 1 to 3 are walked and a depth-4
            // child returns at once.
            if (depth > 3) {
                return
            }
            val id = scene.templateId
            if (id in visitedScenes) {
                return
            }
            // Template dependencies use their own depth count starting at 0, separate from the
            // scene-tree depth.
            resolveDependencies(id, 0)
            scene.parentBox?.params?.scene?.let { parent -> resolveDependencies(parent.templateId, 0) }
            scene.childScenes.forEach {
                addDependencies(it, depth + 1)
            }
        }

        fun resolveDependencies(
            id: JGOSceneId?,
            depth: Int,
        ) {
            if (depth > 3) {
                return
            }
            if (id == null || id in visitedScenes) {
                return
            }

            // The id is marked before lookup, so cyclic dependencies stop here.
            visitedScenes.add(id)
            val sceneTemplate = sceneTemplates.getSceneTemplate(id, sceneTemplates.propertyManager.activePropertyCode)
            if (sceneTemplate == null) {
                // A null lookup for the active property code queues the id for download.
                missingTemplates.add(id)
            } else {
                dependencyResolver.getDependencies(sceneTemplate).second.forEach {
                    resolveDependencies(it, depth + 1)
                }
            }
        }

        fun removePending(item: JGOSceneId) {
            // This method takes the lock itself, unlike addDependencies, whose caller holds it.
            lock.lock()
            try {
                missingTemplates.remove(item)
            } finally {
                lock.unlock()
            }
        }
    }

    companion object
}
