package com.calreren.sdk.infra

import app.bridge.AllViewsStoppedNotifier
import app.bridge.AppCycleEvents
import app.bridge.AppStateHolder
import app.bridge.LifecycleHooks
import app.bridge.ViewCreatedDispatcher
import app.bridge.ViewDestroyedDispatcher
import app.bridge.ViewPausedDispatcher
import app.bridge.ViewResumedNotifier
import app.bridge.ViewStartedNotifier
import app.bridge.ViewStoppedNotifier
import app.events.ListenerAction
import app.layout.LoadingOverlayController
import app.settings.SceneTemplateCache
import com.calreren.sdk.api.JGOAppCycleListener
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.network.JGOFencesDownloader
import com.calreren.sdk.network.JGOStartupLauncher
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.JGOPropertyManager
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReportUploader
import com.calreren.sdk.report.JGOReports
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The SDK's life cycle, driven by the main activity: each step of the main view is passed on to
 * the app's life-cycle listeners. The SDK runs while the view is in front (resuming it runs the
 * startup call and shows the start scene when needed) and pauses when the view leaves, unless the
 * view only went behind external content the SDK opened (a browser, a dialer). It also clears the
 * app's data, restarts the app and switches to another property.
 */
class JGOLifecycle internal constructor(
    private val appCycleEvents: AppCycleEvents,
    private val reports: JGOReports,
    internal val reportUploader: JGOReportUploader,
    @JvmField val logger: JGOLogger,
    private val propertyManager: JGOPropertyManager,
    private val startupLauncher: JGOStartupLauncher,
    /** The app's shared state flags, which these steps keep up to date for their readers. */
    private val viewState: AppStateHolder,
    @JvmField val loadingOverlay: LoadingOverlayController,
    private val sceneRoot: JGOSceneRoot,
    @JvmField val templateCache: SceneTemplateCache,
    internal val fencesDownloader: JGOFencesDownloader,
    /** The main screen's hooks: the EXIT action leaves the app through them. */
    private val activityHooks: LifecycleHooks
) {
    // The holder's flags under their readers' names: paused while the main view exists (expiration
    // monitor, card writer), foreground while started, loaded while running, activeState while resumed.
    var isViewCreated: Boolean get() = viewState.paused; set(value) { viewState.paused = value }
    var isStarted: Boolean get() = viewState.foreground; set(value) { viewState.foreground = value }
    var isRunning: Boolean get() = viewState.loaded; set(value) { viewState.loaded = value }
    val isResumed: MutableStateFlow<Boolean> = viewState.activeState

    /** Set while the SDK shows external content, so leaving the view does not pause the SDK. */
    @Volatile @JvmField var isShowingExternalContent = false

    /** Set when a scanner screen is opened: coming back from it is not a new start. */
    @Volatile @JvmField var scannerLaunched = false

    @Suppress("UNCHECKED_CAST")
    private fun dispatch(action: ListenerAction<*>) = appCycleEvents.listeners.emit(action as ListenerAction<JGOAppCycleListener>)

    fun onViewCreated() {
        logger.debug(TAG) { "onViewCreated()" }
        isViewCreated = true
        dispatch(ViewCreatedDispatcher())
    }

    fun onViewStarted() {
        isStarted = true
        logger.debug(TAG) { "onViewStarted()" }
        dispatch(ViewStartedNotifier())
        if (isShowingExternalContent || scannerLaunched) {
            // Back from external content: only reporting goes on.
            isShowingExternalContent = false
            scannerLaunched = false
            dispatch(ListenerAction<JGOAppCycleListener> { it.onContentResumed() })
        } else {
            fencesDownloader.startFetchingFencesIfNeeded()
        }
    }

    fun onViewResumed() {
        logger.debug(TAG) { "onViewResumed()" }
        isResumed.value = true
        dispatch(ViewResumedNotifier())
        resumeCalreren()
    }

    fun onViewPaused() {
        logger.debug(TAG) { "onViewPaused()" }
        isResumed.value = false
        dispatch(ViewPausedDispatcher())
        if (!isShowingExternalContent && !scannerLaunched) {
            pauseCalreren()
        }
    }

    fun onViewStopped() {
        isStarted = false
        logger.debug(TAG) { "onViewStopped()" }
        dispatch(ViewStoppedNotifier())
    }

    fun onViewDestroyed() {
        logger.debug(TAG) { "onViewDestroyed()" }
        isViewCreated = false
        dispatch(ViewDestroyedDispatcher())
    }

    /** Runs the SDK again when it is not running: the startup call, then the start scene if needed. */
    fun resumeCalreren() {
        if (isRunning) return
        isRunning = true
        logger.debug(TAG) { "resumeCalreren()" }
        dispatch(ListenerAction<JGOAppCycleListener> { it.onContentResumed() })
        startupLauncher.startupAndLaunchRootSceneIfNeeded()
    }

    /** Stops the SDK's work until the view comes back. */
    fun pauseCalreren() {
        logger.debug(TAG) { "pauseCalreren()" }
        reports.logInfo(JGOReportEventType.DEBUG_GENERIC_INFO, "pauseCalreren")
        startupLauncher.cancelPendingWork()
        dispatch(AllViewsStoppedNotifier())
        isRunning = false
    }

    /** The PAUSE action: the SDK stops as if the view had left. */
    fun pause() = pauseCalreren()

    /**
     * The EXIT action: the SDK stops, the app's screens are told all views stopped, and the app is
     * left for the home screen.
     */
    fun exit() {
        pauseCalreren()
        sceneRoot.currentScene?.destroy()
        activityHooks.onShow()
    }

    /** Starts a new session: the next resume runs the startup call again. */
    fun resetSession() {
        logger.debug(TAG) { "resetSession()" }
        isRunning = false
    }

    /** Clears the app's data (every listener drops what it holds); with [restart], starts over. */
    fun clearAppData(restart: Boolean) {
        logger.debug(TAG) { "clearAppData($restart)" }
        startupLauncher.cancelPendingWork()
        dispatch(ListenerAction<JGOAppCycleListener> { it.onClearAppData() })
        isRunning = false
        if (restart) restartApp()
    }

    /** Runs the startup call again and shows the start scene. */
    fun restartApp() {
        isRunning = true
        startupLauncher.fetchStartupThenLaunchStartScene()
    }

    /**
     * Switches to [property] when it is not the active one: the app's data is cleared and the
     * app starts over with the new property. Returns whether it switched.
     */
    fun changeProperty(property: JGOProperty, sceneId: JGOSceneId?, contentId: JGOContentId?): Boolean {
        if (propertyManager.activePropertyCode == property.propertyCode) return false
        logger.info(TAG) { "changeProperty(${property.propertyCode}, $sceneId, $contentId)" }
        propertyManager.setActiveProperty(property)
        clearAppData(restart = true)
        return true
    }

    private companion object {
        const val TAG = "JGOLifecycle"
    }
}
