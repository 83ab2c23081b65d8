/*
 * Sends the startup request, turns its response into local state and then chooses which scene
 * stack to show. The stored state covers the app id, server variables, prefetched audio and video,
 * globals, locales, stale-scene invalidation, current scene and content, and bar themes. A mutex
 * keeps startup calls from overlapping, and every background coroutine is launched under one
 * shared Job that the lifecycle callbacks cancel. On a cold start,
 * fetchStartupThenLaunchStartScene fetches, then enqueues an action that replaces the scene stack,
 * and offers a retry dialog if the request fails. On resume, startupAndLaunchRootSceneIfNeeded
 * restores the cached stack first, then refetches and navigates only if the home or start scene
 * changed.
 */
package com.calreren.sdk.network

import actions.Action
import actions.ActionContext
import actions.PauseCalrerenAction
import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.ActionQueue
import app.bridge.BackgroundResume
import app.bridge.DeepLinkHandler
import app.bridge.LocaleManager
import app.bridge.SceneStack
import app.box.SceneData
import app.box.SceneKey
import app.core.GlobalVariables
import app.core.VariableKey
import app.imaging2.AppLaunchAction
import app.imaging2.NetworkInfoProvider
import app.imaging2.WifiStatusFormatter.describeWifiStatus
import app.layout.DialogRequest.ConfirmRequest
import app.layout.DialogQueue
import app.layout.LoadingOverlayController
import app.settings.AppPreferences
import app.settings.SceneTemplateCache
import app.settings.SessionState
import app.util.observeValue
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.monitor.JGOVariableMonitor
import com.calreren.sdk.monitor.JGOVariableSource
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor
import com.calreren.sdk.box.JGOVariableRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Subscribes itself to app-cycle events in init, so onAllViewsStopped and onClearAppData can
 * cancel work started by the launch methods.
 */
internal class JGOStartupLauncher(
    private val logger: JGOLogger,
    private val reports: JGOReports,
    appCycleEvents: AppCycleEvents,
    private val sceneStartPolicy: SceneTemplateCache,
    private val executor: JGOExecutor,
    private val navigator: ActionQueue,
    private val retryCoordinator: LoadingOverlayController,
    private val alertDispatcher: DialogQueue,
    private val homeSceneSettings: SessionState,
    private val networkQueue: JGONetworkQueue,
    private val appSettings: SessionState,
    private val startupCache: AppPreferences,
    private val variableMonitor: JGOVariableMonitor,
    private val sceneStack: SceneStack,
    private val eagerFileCache: JGOEagerFileCache,
    private val variableRepository: JGOVariableRepository,
    private val userDataStore: GlobalVariables,
    private val networkConnectivity: NetworkInfoProvider,
    private val setupData: LocaleManager,
    private val launchUriState: DeepLinkHandler,
    private val startupFlags: BackgroundResume,
    private val sceneRoot: JGOSceneRoot,
    private val prefetchQueue: JGOScenePrefetchQueue,
    private val sceneDownloader: JGOSceneDownloader,
) : AppCycleAdapter() {
    /**
     * Passed to every launchInBackground call here; cancelPendingWork cancels only its children,
     * so the Job stays active and later launches still attach to it.
     */
    private val scopeJob = Job()
    /**
     * Serializes callStartup, so a retry and a resume refetch cannot interleave their writes to
     * appSettings and the caches.
     */
    private val startupMutex = Mutex()

    /**
     * Tells the navigation code whether the server moved the home or start scene compared with the
     * stored state.
     */
    data class CallStartupResult(
        val homeSceneChanged: Boolean,
        val startSceneChanged: Boolean
    )

    /**
     * Throws JGONetworkError on a transport failure and on a response that did not succeed or has
     * no data; all state writes happen only after both checks pass.
     */
    private suspend fun callStartup(): CallStartupResult {
        startupMutex.withLock {
            val response = try {
                networkQueue.makeStartupRequest()
            } catch (ex: JGONetworkError) {
                logger.error(TAG, null) { "handleOnErrorRespond()" }
                // Report text is the error message or "n/a", then ", statusCode= 503" only when a
                // code exists, then the formatted network status.
                val errorBuilder = buildString {
                    append("startup error= ${ex.message ?: "n/a"}")
                    ex.statusCode?.let { statusCode ->
                        append(", statusCode= $statusCode")
                    }
                    append(", ${describeWifiStatus(networkConnectivity.getNetworkInfo())}")
                }
                reports.logError(
                    JGOReportEventType.DEBUG_STARTUP,
                    errorBuilder
                )
                logger.error(TAG, null) { "...error= $errorBuilder" }
                logger.error(TAG, null) { "...error= ${ex.cause}" }
                // Rethrown so each caller picks its own handling: the cold path shows a dialog,
                // the resume path keeps the restored stack.
                throw ex
            }
            val settings = response.data
            if (!response.success || settings == null) {
                // A response that arrived but was rejected becomes the same error type with status
                // 200, so callers handle it on the same path as network failures.
                throw JGONetworkError(
                    RuntimeException("success == false or data == null"),
                    false,
                    200,
                )
            }

            // Clear the scene cache if app_id changes
            if (settings.appId != appSettings.getAppId() &&
                !settings.appId.isNullOrBlank() && !appSettings.getAppId().isNullOrBlank()
            ) {
                // Cleared only when both the stored id and the new id are non-blank and differ; a
                // first launch with no stored id keeps the cache. This check must run before
                // setAppId overwrites the stored id.
                sceneStartPolicy.clearCache()
            }

            // Save the app_id from the startup response
            appSettings.setAppId(settings.appId)

            // Entries with blank names are skipped; each other entry becomes a server-sourced
            // persistent variable with no scope, persistDuration 0 and a default derived from its
            // type, then is registered with the monitor.
            settings.variables.list.forEach { (variableName, value) ->
                if (variableName.isNotBlank()) {
                    val key = VariableKey.fromName(variableName)
                    val variable = variableRepository.createPersistentVariable(
                        name = variableName,
                        source = JGOVariableSource.SERVER,
                        type = value,
                        key = key,
                        scope = null,
                        persistDuration = 0,
                        defaultValue = value.defaultValue(variableRepository.timeSource)
                    )
                    variableMonitor.registerVariable(variable = variable, scope = null)
                }
            }

            // Audio and video are prefetched under separate scopes of the eager cache.
            eagerFileCache.prefetch(settings.audios, JGOEagerFileCache.Scope.AUDIO)
            eagerFileCache.prefetch(settings.videos, JGOEagerFileCache.Scope.VIDEO)

            // A null globals block leaves the existing global values untouched.
            settings.globals?.let { variables ->
                userDataStore.setValues(variables)
            }

            setupData.setSupportedLocales(settings.locales)

            // Clear old scenes
            settings.sceneTimestamps?.let { timestamps ->
                sceneStartPolicy.invalidateOlderThan(timestamps)
            }

            // Both change flags are computed before clearScene, setCurrentContent, setCurrentScene
            // and markContentSeen run below, so they are evaluated against state not yet updated
            // by this response.
            val homeSceneChanged = appSettings.isContentRead(
                settings.homeSceneId,
                settings.homeContentId
            )

            val startSceneChanged = appSettings.isContentLocked(
                settings.startSceneId,
                settings.startContentId
            )

            // Only the first true branch logs, so when both scenes changed only the home-scene
            // message is reported.
            when {
                homeSceneChanged -> {
                    reports.logInfo(
                        JGOReportEventType.DEBUG_STARTUP,
                        "home_scene changed: (${settings.homeSceneId},${settings.homeContentId})"
                    )
                }

                startSceneChanged -> {
                    reports.logInfo(
                        JGOReportEventType.DEBUG_STARTUP,
                        "start_scene changed: (${settings.startSceneId},${settings.startContentId})"
                    )
                }
            }

            appSettings.clearScene(settings.homeSceneId)

            appSettings.setCurrentContent(settings.homeContentId)

            appSettings.setCurrentScene(settings.startSceneId)

            appSettings.markContentSeen(settings.startContentId)

            // Without a returnTimeout the previously stored value is kept.
            settings.returnTimeout?.let { timeout ->
                appSettings.setRetryCount(timeout)
            }

            appSettings.setStatusBarTheme(settings.statusBarTheme)
            appSettings.setNavigationBarTheme(settings.navigationBarTheme)

            return CallStartupResult(
                homeSceneChanged = homeSceneChanged,
                startSceneChanged = startSceneChanged,
            )
        }
    }

    /**
     * Navigation is queued as an action rather than run directly, so it executes in the
     * navigator's order, and the stack is built when the action runs, reading settings at that
     * time.
     */
    private fun navToStartScene(callStartupResult: CallStartupResult) {
        logger.debug(TAG) { "navToStartScene()" }
        navigator.enqueueActionItem(object : Action {
            override suspend fun execute(context: ActionContext) {
                // This local list shadows the sceneStack field inside the action.
                val sceneStack: MutableList<SceneKey> = mutableListOf()

                // Put the previous scene at the root if the home or start scene changed.
                if (callStartupResult.homeSceneChanged || callStartupResult.startSceneChanged) {
                    // Example: with neither flag set the stack is [home, launch scene if any];
                    // with either flag set it becomes [previous scene, home, launch scene if any].
                    SceneData(
                        appSettings.getPreviousScene(),
                        appSettings.getLastContent(), null
                    ).let { sceneStack += it }
                }

                // Always add the home scene.
                sceneStack += SceneData(
                    homeSceneSettings.getCurrentScene(),
                    homeSceneSettings.getPreviousContent(), null
                )

                // Add the launch URI scene, if any.
                preloadLaunchUriScene()?.let { sceneStack += it }

                // Replaces the whole stack in one call and tags the change as server-caused.
                context.sceneStack.replaceScenes(
                    sceneStack,
                    context,
                    JGOCauseType.CT_SERVER
                )
            }

            override fun toString() = "navToStartScene"
        })
    }

    /**
     * Returns the launch-link scene only after its download succeeded; otherwise logs and returns
     * null, so navigation proceeds without it.
     */
    private suspend fun preloadLaunchUriScene(): SceneKey? {
        launchScene()?.let { return it }
        logger.info(TAG) { "preloadLaunchUriScene(): Nothing to load" }
        return null
    }

    /**
     * Yields null when there is no link target, the target has no sceneId, or the download fails;
     * a failure is only logged.
     */
    private suspend fun launchScene(): SceneKey? {
        val launchUriScene = launchUriState.resolveSceneTarget() ?: return null
        val sceneId = launchUriScene.sceneId
        if (sceneId == null) return null

        logger.info(TAG) { "preloadLaunchUriScene(): Preloading scene $sceneId..." }

        // Download the scene before navigating to it
        sceneDownloader.fetchSceneWithOptionalDependencies(sceneId)
            .onSuccess {
                logger.verbose(TAG, null) { "preloadLaunchUriScene(): Successfully preloaded scene $sceneId" }
                // This return leaves launchScene itself, so the final return null is reached only
                // when the download failed.
                return launchUriScene
            }.onFailure { ex ->
                logger.warn(TAG, ex) { "preloadLaunchUriScene(): Error preloading scene $sceneId" }
            }

        return null
    }

    /**
     * Cold-start entry: fetch, then navigate unconditionally on success.
     */
    fun fetchStartupThenLaunchStartScene() {
        logger.debug(TAG) { "fetchStartupThenLaunchStartScene()" }
        executor.launchInBackground(scopeJob) {
            try {
                val result = callStartup()
                navToStartScene(callStartupResult = result)
            } catch (ex: JGONetworkError) {
                // After reporting, the loader is cleared so the confirm dialog is visible, and the
                // coroutine suspends until the user answers.
                logger.reportFatal(
                    RuntimeException("Startup request failed", ex)
                )
                retryCoordinator.clearLoader()
                try {
                    val request = ConfirmRequest(ex.explanation, "Try again", "Cancel", "Launch Failed")
                    alertDispatcher.queue.emit(request)
                    val shouldRetry = request.result.await()
                    if (shouldRetry) {
                        // "Try again" starts a fresh launch under scopeJob and this coroutine then
                        // ends; retries repeat as long as the user keeps choosing it.
                        fetchStartupThenLaunchStartScene()
                    } else {
                        // Declining the retry pauses the app through the navigator queue.
                        navigator.enqueueActionItem(PauseCalrerenAction())
                    }
                } catch (_: CancellationException) {
                    // Cancelled while waiting for an answer
                    navigator.enqueueActionItem(PauseCalrerenAction())
                }
            }
        }
    }

    /**
     * Resume refetch: unlike the cold path, a failure shows no dialog and success navigates only
     * when a scene changed.
     */
    private fun fetchStartupThenLaunchStartSceneIfChanged() {
        logger.debug(TAG) { "fetchStartupThenLaunchStartSceneIfChanged()" }
        executor.launchInBackground(scopeJob) {
            val result = try {
                callStartup()
            } catch (_: JGONetworkError) {
                // Already reported by callStartup; the restored stack stays in place.
                return@launchInBackground
            }
            // Example: both flags false means the stack restored by
            // startupAndLaunchRootSceneIfNeeded stays as is.
            if (!result.homeSceneChanged && !result.startSceneChanged) {
                // Only proceed with the Start Scene navigation if any scenes have changed.
                logger.verbose(TAG, null) { "Start scene hasn't changed" }
                reports.logInfo(JGOReportEventType.DEBUG_STARTUP, "nothing has changed, move on...")
                return@launchInBackground
            }
            navToStartScene(callStartupResult = result)
        }
    }

    /**
     * Walks the stack backwards and cuts it after the last scene whose template is cached; index 0
     * always passes the check, so a non-empty stack keeps at least one item.
     */
    fun startupAndLaunchRootSceneIfNeeded() {
        // Drop trailing scenes without a cached scene template; the first scene is always kept.
        val validSceneStackItems = sceneStack.getItems()
            .withIndex().toList()
            .let { items ->
                if (items.isEmpty()) return@let emptyList()
                // Example: [A, X, B, C] where C has no template and B has one: C is skipped,
                // previous() returns B, nextIndex() is 2, take(3) keeps [A, X, B]. X is kept
                // although it has no template, since only trailing scenes are dropped.
                items.listIterator(items.size).let { previous ->
                    while (previous.hasPrevious()) {
                        val item = previous.previous()
                        if (item.index > 0 &&
                            sceneStartPolicy.getSceneTemplate(item.value.templateId, sceneStartPolicy.propertyManager.activePropertyCode) == null
                        ) continue
                        return@let items.take(previous.nextIndex() + 1)
                    }
                    return@let emptyList()
                }
            }
            .map { it.value }

        logger.debug(TAG) { "startupAndLaunchRootSceneIfNeeded()" }

        // Allow the normal flow to take over if no scene in the stack is valid
        if (validSceneStackItems.isEmpty()) {
            fetchStartupThenLaunchStartScene()
            return
        }

        // The first restored item is reported as the current scene.
        reports.setCurrentScene(validSceneStackItems.first())

        logger.debug(TAG) { "launchRootSceneIfNeeded($validSceneStackItems)" }

        // Check if the root scene has loaded
        val currentScene = sceneRoot.currentScene
        // When a scene is already shown and matches the first restored item, the deep link, then
        // the route, then the resume timeout are tried in order, stopping at the first that
        // returns true; dependencies are prefetched only if none did. A shown scene that differs
        // takes no action here.
        if (currentScene != null) {
            val topOfStack = validSceneStackItems.first()
            if (topOfStack.isSameSceneAs(
                    SceneData(currentScene.templateId, currentScene.contentId, null)
                )
            ) {
                logger.info(TAG) { "......EQUALS TO ROOT_SCENE > check uri & nav-data now" }
                if (!launchUriState.handleDeepLinkScene() &&
                    !launchUriState.routeToScene() &&
                    !startupFlags.checkResumeTimeout()
                ) {
                    prefetchQueue.addSceneDependencies(currentScene)
                }
            }
        } else if (!startupFlags.checkResumeTimeout()) {
            // No scene is shown yet: replace pending actions with the launch of the valid stack
            val launchUriScene = launchUriState.resolveSceneTarget()
            // With nothing shown and no resume timeout, the restored stack is launched, with the
            // link target appended when one resolves.
            val action = AppLaunchAction(
                launchUriScene?.let { validSceneStackItems + it } ?: validSceneStackItems
            )
            // Pending actions are cleared under the navigator's lock so nothing queued earlier
            // runs before the launch; the lock is released in finally and the launch is enqueued
            // after it.
            navigator.itemsLock.lock()
            try {
                navigator.pendingItems.clear()
            } finally {
                navigator.itemsLock.unlock()
            }
            navigator.enqueueActionItem(action)
        }

        // Runs on every path that reaches here, so the server is always asked after a restore, and
        // navigation follows only on change.
        fetchStartupThenLaunchStartSceneIfChanged()
    }

    /**
     * Cancels running launches, including one waiting on the retry dialog, which then enqueues a
     * pause.
     */
    fun cancelPendingWork() {
        scopeJob.cancelChildren(CancellationException("onAllViewsStopped()"))
    }

    /**
     * Cancellation comes first, then the pause time is stored for the next resume check.
     */
    override fun onAllViewsStopped() {
        cancelPendingWork()
        // The pause time that checkResumeTimeout compares against on the next resume.
        appSettings.markPaused()
    }

    /**
     * Clearing app data stops in-flight startup work but records no pause time.
     */
    override fun onClearAppData() {
        cancelPendingWork()
    }

    /**
     * Runs after scopeJob and startupMutex are initialized, since they are declared above it, so
     * callbacks cannot arrive before they exist.
     */
    init {
        appCycleEvents.observeValue(this)
    }

    companion object {
        private const val TAG = "JGOStartupLauncher"
    }
}
