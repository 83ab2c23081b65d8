/*
 * Fetches scene templates and the scenes they depend on, serving valid cached templates and
 * downloading the rest, and manages the loading overlay and error dialogs for navigation.
 * fetchSceneForNavigationAction runs on a background dispatcher, cancels the previous navigation
 * job and calls fetchSceneForRendering. That method shows the loader, gathers the scene graph
 * through the recursive fetch, and clears the loader on success, failure or cancellation.
 * downloadScene runs each network request under a child of a shared supervisor, so cancelRequests
 * can abort in-flight downloads. A lifecycle observer cancels the active navigation job when all
 * views stop.
 */
package com.calreren.sdk.network

import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.PlatformInfo
import builtins.BuiltInLayout
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGONodeAttributeKey
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.tasks.JGOExecutor
import app.imaging2.SceneDependencyResolver
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import app.layout.DialogQueue
import app.layout.DialogRequest
import app.layout.LoadingOverlayController
import app.settings.SceneTemplateCache
import app.util.observeValue
import java.util.concurrent.CancellationException

internal class JGOSceneDownloader(
    appCycleEvents: AppCycleEvents,
    private val logger: JGOLogger,
    private val networkQueue: JGONetworkQueue,
    private val loadingIndicator: LoadingOverlayController,
    private val notifier: DialogQueue,
    private val templateRepository: SceneTemplateCache,
    private val dependencyResolver: SceneDependencyResolver,
    private val executor: JGOExecutor,
    private val platform: PlatformInfo,
) {
    init {
        appCycleEvents.observeValue(
            object : AppCycleAdapter() {
                override fun onAllViewsStopped() {
                    // This is a pause request - cancel any ongoing scene requests.
                    activeJob?.cancel("JGOSceneDownloader.handlePauseCalreren()")
                }
            },
        )
    }

    private val supervisor = SupervisorJob()
    private var activeJob: Job? = null

    /**
     * Only the children of the supervisor are cancelled, which are the links made in
     * downloadScene; the supervisor itself stays active.
     */
    fun cancelRequests() = supervisor.cancelChildren(CancellationException("JGOSceneDownloader.cancelRequests()"))

    suspend fun downloadScene(sceneId: JGOSceneId): Result<JGOSceneTemplate> {
        val response = try {
            // Linking a child of the supervisor lets cancelRequests abort in-flight requests; later
            // calls run again.
            coroutineScope {
                // If cancelRequests cancels this link, it completes with a cause and the handler
                // cancels the enclosing scope, aborting makeSceneRequest. A normal complete() in
                // the finally block gives a null cause, so nothing is cancelled, and the link
                // stops being a child of the supervisor.
                val link = Job(supervisor)
                link.invokeOnCompletion { cause -> if (cause != null) cancel() }
                try {
                    networkQueue.makeSceneRequest(sceneId)
                } finally {
                    link.complete()
                }
            }
        } catch (e: JGONetworkError) {
            logger.error(TAG, null) { "downloadScene($sceneId): $e" }
            return Result.failure(e)
        }
        // The checks run in order: a missing response, success that is false or null, then missing
        // scene JSON. Each one yields a failure without logging.
        if (response == null) {
            return Result.failure(
                RuntimeException("Null response"),
            )
        } else if (response.success != true) {
            return Result.failure(
                RuntimeException("Response.success == false"),
            )
        }
        val sceneJson = response.sceneJson
        if (sceneJson == null) {
            return Result.failure(
                RuntimeException("Response.data == null"),
            )
        }
        return try {
            Result.success(templateRepository.storeSceneTemplate(sceneId, sceneJson))
        } catch (e: IllegalArgumentException) {
            logger.report(e, JGOLogger.ReportedError.Severity.CONTENT)
            return Result.failure(e)
        }
    }

    private suspend fun fetchSceneAndDependenciesRecursively(sceneId: JGOSceneId, results: MutableMap<JGOSceneId, Result<JGOSceneTemplate>>) {
        // A cached template for the active property code is used only when its validity is VALID;
        // otherwise the scene is downloaded.
        val downloadResult = (
            templateRepository.getSceneTemplate(sceneId, templateRepository.propertyManager.activePropertyCode)
                ?.takeIf { templateRepository.getValidity(it) == JGOSceneTemplate.Validity.VALID }
                ?.let { Result.success(it) }
        ) ?: downloadScene(sceneId)
        // The result is stored before recursing, so a cycle ends: if A needs B and B needs A, B
        // finds A already in results and skips it.
        results[sceneId] = downloadResult
        downloadResult.onSuccess { scene ->
            val dependencies = dependencyResolver.getDependencies(scene).first
            for (dependencySceneId in dependencies) {
                if (results.contains(dependencySceneId) || BuiltInLayout.isBuiltInLayout(dependencySceneId.id, JGONodeAttributeKey.NONE)) {
                    continue
                }
                fetchSceneAndDependenciesRecursively(dependencySceneId, results)
            }
        }
    }

    suspend fun fetchSceneAndDependenciesRecursively(sceneId: JGOSceneId): Map<JGOSceneId, Result<JGOSceneTemplate>> {
        val results = mutableMapOf<JGOSceneId, Result<JGOSceneTemplate>>()
        fetchSceneAndDependenciesRecursively(sceneId, results)
        return results
    }

    suspend fun fetchSceneForNavigationAction(sceneId: JGOSceneId): Result<JGOSceneTemplate> = withContext(executor.backgroundDispatcher()) {
        // The last call wins: a newer navigation fetch cancels the older one.
        activeJob?.cancel("JGOSceneDownloader.fetchSceneForAction()")
        val inner = async { fetchSceneForRendering(sceneId) }
        activeJob = inner
        try {
            inner.await()
        } catch (error: CancellationException) {
            Result.failure(error)
        }
    }

    suspend fun fetchSceneForRendering(sceneId: JGOSceneId): Result<JGOSceneTemplate> {
        loadingIndicator.showLoader()
        val result = try {
            fetchSceneWithOptionalDependencies(sceneId)
        } catch (e: CancellationException) {
            loadingIndicator.clearLoader()
            throw e
        }
        result.onFailure { error ->
            loadingIndicator.clearLoader()
            // A dialog appears only for server or socket errors, and showAndAwait suspends until
            // it is done; on an emulator the text also names the scene.
            if (error is JGONetworkError && (error.isServerError() || error.isSocketError())) {
                notifier.showAndAwait(
                    DialogRequest.MessageRequest(
                        when (platform.isEmulator) {
                            true -> "Error loading scene $sceneId. ${error.explanation}"
                            false -> error.explanation
                        }, null, null, 2,
                    ),
                )
            }
        }
        loadingIndicator.clearLoader()
        return result
    }

    suspend fun fetchSceneWithOptionalDependencies(sceneId: JGOSceneId): Result<JGOSceneTemplate> {
        val scenesResult = fetchSceneAndDependenciesRecursively(sceneId)
        // The helper writes the root entry before it recurses, so a normal return always has this
        // key.
        return scenesResult[sceneId]!!
    }

    /**
     * The resolver starts from a fresh empty list, and its result is returned unchanged.
     */
    fun hasDependencies(scene: JGOSceneTemplate) = dependencyResolver.resolveAllDependencies(scene, arrayListOf())

    companion object {
        private const val TAG = "JGOSceneDownloader"
    }
}
