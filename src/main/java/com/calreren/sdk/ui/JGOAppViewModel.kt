/*
 * Connects app state to a scene view and feeds platform input back into shared state. The
 * constructor turns the root, tray, loading overlay, dialog queue and media queue into flows, and
 * attach subscribes each one to a handler method on the view through one subscription manager. The
 * other methods write launch URIs into the deep-link handler, window size and insets into the
 * viewport variables, and orientation requests into wide mode. The view receives updates only
 * after attach has been called.
 */
package com.calreren.sdk.ui

import app.box.SceneData
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import app.bridge.DeepLinkHandler
import app.bridge.SceneNavigator
import app.bridge.SceneExpirationBus as SplashScreen
import app.bridge.Uri2
import app.core.SdkServices
import app.core.ViewportVariables
import app.layout.DialogQueue
import app.layout.DialogRequest
import app.layout.EdgeInsets
import app.layout.LoadingOverlayController
import app.layout.MediaQueue
import app.layout.SceneEventHandler
import app.layout.SplashState
import app.layout.SystemBarsState
import app.layout.TraySceneViewModel
import app.util.DataFlow
import app.util.Scheduler
import app.util.Subscribable
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.infra.JGOAppPermissions
import com.calreren.sdk.infra.JGOLifecycle
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOSceneRoot
import com.calreren.sdk.location.JGOLocationHandler
import com.calreren.sdk.util.CoroutineSubscriptionManager
import telvivia.expression.ReservedKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.calreren.sdk.util.MutableBlockingQueueFlow

internal class JGOAppViewModel(
    private val logger: JGOLogger,
    val lifecycle: JGOLifecycle,
    val viewportVariables: ViewportVariables,
    root: JGOSceneRoot,
    val tray: JGOTray,
    dialogQueue: DialogQueue,
    mediaQueue: MediaQueue,
    overlayController: LoadingOverlayController,
    val sceneNavigator: SceneNavigator,
    private val threads: Scheduler,
    val sdkServices: SdkServices,
    val locationHandler: JGOLocationHandler,
    @Suppress("UNUSED_PARAMETER") appPermissions: JGOAppPermissions,
    @Suppress("UNUSED_PARAMETER") splashState: SplashScreen,
    private val deepLinkHandler: DeepLinkHandler) {

    /**
     * Every subscription made in attach runs on the scope this manager builds from
     * threads.start().
     */
    var subscriptions = CoroutineSubscriptionManager(threads.start())

    val contentState: Flow<SystemBarsState> = root.splashState
    val dialogs: Subscribable<DialogRequest<*>> = dialogQueue.queue
    val appEvents: MutableBlockingQueueFlow<MediaQueue.MediaItem> = mediaQueue.items
    /**
     * Emits again whenever either source changes, but only after both have emitted once. While the
     * content is a SplashState the overlay is forced to Hidden; otherwise the overlay's own state
     * passes through.
     */
    val loadingState: Flow<LoadingOverlayController.OverlayState> =
        combine(overlayController.state.asStateFlow(), contentState) { overlay, content ->
            if (content is SplashState) {
                return@combine LoadingOverlayController.OverlayState.Hidden.INSTANCE
            }
            overlay
        }

    val trayState: Flow<TraySceneViewModel?> =
        tray.trayState
    val sidebarVisible: Flow<Boolean> =
        tray.trayVisible

    fun attach(view: SceneEventHandler) {

        // The media queue is read with collectItems inside a coroutine launched on the
        // subscription scope, not through collectFlow like the other flows.
        subscriptions.scope.launch { appEvents.collectItems {
            view.handleAsyncAction(it)
        } }

        subscriptions.collectFlow(loadingState) {
            view.handleInput(it)
        }

        subscriptions.collectFlow(contentState) {
            view.handleAsync(it)
        }

        subscriptions.collectFlow(sidebarVisible) {
            view.setBusy(it)
        }

        subscriptions.collectFlow(trayState) {
            view.handleEvent(it)
        }

        // Dialogs come from a Subscribable rather than a Flow, so they use subscribe instead of
        // collectFlow.
        subscriptions.subscribe(dialogs) { dialog ->
            view.handleResult(dialog)
        }
    }

    /**
     * Stores the launch URI's data and non-reserved params, then opens the scene of a
     * notification launch or keeps the params of an app-scheme launch.
     */
    fun onLaunchUri(uri: Uri2?) {
        val handler = deepLinkHandler
        handler.logger.debug("JGOLaunchUriHandler") { "onLaunchUri: $uri" }
        handler.logger.debug("JGOLaunchUriHandler") { "saveUriSchemeParams: $uri" }

        val params = uri?.query
        val data = params?.get("data")
        // A null uri makes data and filteredParams null, and storeDeepLink is still called with
        // them.
        val filteredParams = params?.filterKeys { it !in ReservedKeys.RESERVED_KEYS }
        handler.storeDeepLink(data, filteredParams)
        // Old params are cleared before any branch below sets new ones, so a URI that saves
        // nothing leaves params empty.
        handler.params.clear()

        if (uri != null) {
            val scheme = uri.scheme
            if (!scheme.isNullOrEmpty() && scheme == "notification") {
                val sceneId = JGOSceneId.parseOrNull(params?.get("sceneId"))
                val contentId = JGOContentId.parseOrNull(params?.get("contentId"))
                val smsKeyword = params?.get("smsKeyword")
                // Both ids must parse; if either is missing or invalid, a notification launch
                // enqueues nothing and keeps no params.
                if (sceneId != null && contentId != null) {
                    handler.actions.enqueueActionItem(JGOADReplaceRootScene(causeType = JGOCauseType.CT_PUSH, sceneData = SceneData(sceneId, contentId, null), propertyName = smsKeyword))
                }
            } else if (scheme.equals(handler.propertyManager.activeProperty.scheme, ignoreCase = true)) {
                handler.logger.info("JGOLaunchUriHandler") { "Saving app scheme params of $uri" }
                handler.params = uri.query.toMutableMap()
            } else if (uri.query.isNotEmpty()) {
                handler.logger.info("JGOLaunchUriHandler") { "Saving params of $uri" }
                handler.params = uri.query.toMutableMap()
            } else {
                handler.logger.info("JGOLaunchUriHandler") { "No URI params to save" }
            }
        }

        // The deep-link scene is handled now only if the interaction state reports loaded.
        if (handler.interactionState.loaded) {
            handler.handleDeepLinkScene()
        }
    }

    fun onSizeChanged(width: Float, height: Float) {

        viewportVariables.width.setValue(width, true)
        viewportVariables.height.setValue(height, true)
        // Wide mode needs both landscape and a width of at least 1024. For example, 1280 wide in
        // landscape gives true, and 900 wide in landscape gives false. isLandscape is read after
        // width and height are updated.
        viewportVariables.isWideMode.setValue(
            viewportVariables.isLandscape() && width >= 1024,
            true)
    }

    /**
     * Makes the tray / sidebar visible and records the shown tray scene
     * for reporting.
     */
    fun refreshTray() {
        tray.setTrayVisible(true)

        // With no tray scene, the tray is only made visible and nothing is reported.
        tray.scene?.let {
            val trayData = SceneData(it.templateId, it.contentId, null)
            tray.reports.listViewScene = trayData
            tray.reports.listViewStartMs = tray.reports.timeSource.now()
        }
    }

    fun applyInsets(insets: EdgeInsets) {
        viewportVariables.statusBarHeight.setValue(insets.top, true)
        viewportVariables.insetTop.setValue(insets.top, true)
        viewportVariables.insetLeft.setValue(insets.left, true)
        viewportVariables.insetRight.setValue(insets.right, true)
        viewportVariables.insetBottom.setValue(insets.bottom, true)
        // A positive bottom inset, such as 34, sets the flag; a bottom inset of 0 clears it.
        viewportVariables.isIphoneX.setValue(insets.bottom > 0, true)
    }

    fun onOrientationRequested(orientation: JGOOrientationType) {
        // Only a request for the orientation opposite to the current one changes anything.
        // Landscape with OT_PORTRAIT calls setWideMode(false), and portrait with OT_LANDSCAPE
        // calls setWideMode(true). A request for the current orientation, or for any other type,
        // does nothing.
        if (if (viewportVariables.isLandscape()) orientation == JGOOrientationType.OT_PORTRAIT
            else orientation == JGOOrientationType.OT_LANDSCAPE) {
            viewportVariables.setWideMode(!viewportVariables.isLandscape())
        }
    }
}
