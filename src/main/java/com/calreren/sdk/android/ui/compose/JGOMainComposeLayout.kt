/*
 * Hosts the activity's Compose UI and connects it to the app view model. init sets the activity
 * content and creates one AppViewState per view model, then attaches it so the view model can push
 * a root scene, a tray scene, the loading overlay, dialogs and fullscreen video into it. content
 * places the root inside a modal drawer filled from the tray scene, draws the overlay and a
 * navigation bar backdrop over it, and reports size, insets and keyboard visibility back to the
 * view model on every recomposition. Drawer animations from two handlers share one Mutex, and
 * every drawer open or close change refreshes or hides the tray.
 */
package com.calreren.sdk.android.ui.compose

import app.report.MainLayout
import app.report.DialogPresenter
import app.report.ActivityOrientationKt
import app.report.hideKeyboard
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.DrawerValue
import androidx.compose.material.MaterialTheme
import androidx.compose.material.fork.DrawerState
import androidx.compose.material.fork.ModalDrawerWrapContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import coil.ImageLoader
import coil.compose.LocalImageLoader
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.imePadding
import com.calreren.sdk.R
import com.calreren.sdk.android.JGOAndroidDisplay
import com.calreren.sdk.android.notifications.JGOFirebaseMessaging
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.android.ui.view.showFullScreenVideo
import com.calreren.sdk.box.JGOAudio
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOScanHelper
import com.calreren.sdk.ui.JGOAppViewModel
import com.calreren.sdk.ui.SystemBarTheme
import com.calreren.sdk.ui.compose.CalrerenBox
import com.calreren.sdk.ui.compose.CalrerenLoadingOverlay
import com.calreren.sdk.ui.compose.CalrerenRoot
import app.alarm.AutofillCommitter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.layout.DialogRequest
import app.layout.EdgeInsets
import app.layout.LoadingOverlayController
import app.layout.MediaQueue
import app.layout.RootSceneViewModel
import app.layout.SceneEventHandler
import app.layout.SplashState
import app.layout.SystemBarsState
import app.layout.TraySceneViewModel
import app.report.hideKeyboard

/**
 * Adapts the activity to MainLayout; fullScreen decides whether the navigation bar height is cut
 * from the reported height or reported as a bottom inset instead.
 */
internal class JGOMainComposeLayout(
    val activity: JGOMainActivity,
    appViewModel: JGOAppViewModel,
    autofill: AutofillCommitter,
    scanHelper: JGOScanHelper,
    firebaseMessaging: JGOFirebaseMessaging,
    logger: JGOLogger,
    display: JGOAndroidDisplay,
    audio: JGOAudio,
    coilImageLoader: ImageLoader,
    private val fullScreen: Boolean
) : MainLayout {
    val viewModel: JGOAppViewModel = appViewModel
    private val autofill = autofill
    private val scanHelper = scanHelper
    private val firebaseMessaging = firebaseMessaging
    private val logger = logger
    private val display = display
    private val audio = audio
    private val coilImageLoader = coilImageLoader
    /**
     * Bound to the activity; every dialog request from AppViewState goes through this one
     * presenter.
     */
    val dialogHost: DialogPresenter = DialogPresenter(activity)

    /**
     * Holds the UI state that the view model writes through SceneEventHandler; content reads these
     * snapshot states, so each write recomposes the layout. scope comes from
     * rememberCoroutineScope, so launched drawer animations end when the composition leaves.
     */
    inner class AppViewState(
        val scope: CoroutineScope
    ) : SceneEventHandler {
        val root = mutableStateOf<SystemBarsState?>(null)
        val scene = mutableStateOf<TraySceneViewModel?>(null)
        val trayOpen = mutableStateOf(false)
        val loadingIndicator = mutableStateOf<LoadingOverlayController.OverlayState>(LoadingOverlayController.OverlayState.Hidden.INSTANCE)

        // Created with this object rather than remembered in composition, so it lives exactly as
        // long as this state and is shared by the handlers and content.
        var drawerState = DrawerState(DrawerValue.Closed)
        // Serializes drawer open and close calls from handleEvent and setBusy, so each suspending
        // animation finishes before the next starts.
        val mutex = Mutex()

        override fun handleEvent(scene: TraySceneViewModel?) {
            logger.d(TAG) { "setTrayScene($scene)" }
            // Set at once, outside the coroutine, so drawer gestures switch on or off before any
            // animation runs.
            this.trayOpen.value = scene != null
            scope.launch {
                mutex.withLock {
                    if (scene != null) {
                        this@AppViewState.scene.value = scene
                        scene.onLayoutCreated()
                    } else {
                        // On null the drawer finishes closing before the scene is cleared, so the
                        // content doesn't vanish while the drawer is still sliding out.
                        drawerState.close()
                        this@AppViewState.scene.value = null
                    }
                }
            }
        }

        // Orientation, system bars and window background are applied before the new root is
        // published. The root-scene callbacks run only after it is published.
        override suspend fun handleAsync(root: SystemBarsState?) {
            logger.i(TAG, null) { "setRoot($root) started..." }
            val isRootScene = root is RootSceneViewModel
            if (isRootScene) {
                val rootScene = root as RootSceneViewModel
                // The lock is applied to the activity and also reported to the view model so the
                // two stay in step.
                ActivityOrientationKt.setOrientationLock(activity, rootScene.orientationLock)
                viewModel.onOrientationRequested(rootScene.orientationLock)
                // Clears the default theme background
                activity.window.setBackgroundDrawable(null)
            } else if (root is SplashState) {
                JGOAndroidDisplay.applySystemBarThemes(
                    activity = activity,
                    statusBarTheme = root.statusBarTheme,
                    navigationBarTheme = root.navigationBarTheme)
                // Splash roots swap the window background for the splash drawable, while root
                // scenes clear it.
                activity.window.setBackgroundDrawableResource(R.drawable.jgo_splash_composite)
            }
            // Publishing recomposes content, switching CalrerenRoot and the navigation bar
            // backdrop colour.
            this.root.value = root
            if (isRootScene) {
                val rootScene = root as RootSceneViewModel
                rootScene.onLayoutCreated()
                // Entering a root scene commits pending autofill, dismisses the keyboard, stops
                // any scan and cancels notifications for its template and content ids.
                autofill.commit()
                // Posted through runOnUiThread because this suspend handler isn't tied to the main
                // thread.
                activity.runOnUiThread { hideKeyboard(activity) }
                scanHelper.cancelScan()
                firebaseMessaging.cancelNotifications(rootScene.templateId, rootScene.contentId)
                JGOAndroidDisplay.applySystemBarThemes(
                    activity = activity,
                    statusBarTheme = rootScene.statusBarTheme,
                    navigationBarTheme = rootScene.navigationBarTheme
                )
            }
        }

        override fun handleInput(indicator: LoadingOverlayController.OverlayState) {
            logger.d(TAG) { "setLoadingIndicator($indicator)" }
            // Read by CalrerenLoadingOverlay in content, so the change shows on the next
            // recomposition.
            loadingIndicator.value = indicator
        }

        override suspend fun handleAsyncAction(item: MediaQueue.MediaItem) {
            logger.i(TAG, null) { "playFullscreenVideo($item)" }
            showFullScreenVideo(
                activity,
                item,
                audio,
                logger
            )
        }

        override fun handleResult(dialog: DialogRequest<*>) {
            logger.i(TAG, null) { "showDialog($dialog)" }
            dialogHost.showDialog(dialog)
        }

        // Opens or closes the drawer under the shared mutex; despite the log tag, this drives the
        // tray drawer.
        override fun setBusy(open: Boolean) {
            logger.d(TAG) { "setTrayState($open)" }
            scope.launch {
                mutex.withLock {
                    if (open) {
                        drawerState.open()
                    } else {
                        drawerState.close()
                    }
                }
            }
            // Runs immediately rather than inside the coroutine, so the keyboard is hidden before
            // the open animation completes.
            if (open) {
                hideKeyboard(activity)
            }
        }
    }

    override fun init() {
        logger.d(TAG) { "setActivityContent()" }
        activity.setContent {
            val scope: CoroutineScope = rememberCoroutineScope()
            // Keyed on viewModel, so attach runs once per view model instance and not on every
            // recomposition.
            val state: AppViewState = remember(viewModel) {
                AppViewState(scope).also { viewModel.attach(it) }
            }
            MaterialTheme {
                CompositionLocalProvider(LocalImageLoader provides coilImageLoader) {
                    content(state)
                }
            }
            // When the content leaves composition or viewModel changes, every view model
            // subscription is cancelled.
            DisposableEffect(viewModel) {
                onDispose {
                    viewModel.subscriptions.cancelAll()
                }
            }
        }
    }

    override fun refresh() {}

    @Composable
    fun drawerContent(
        tray: TraySceneViewModel?
    ) {
        // An empty Box keeps the drawer slot filled while no tray scene is set.
        if (tray == null) {
            Box {}
        } else {
            CalrerenBox(tray.rootBox)
        }
    }

    @Composable
    fun content(appViewState: AppViewState) {
        // With inset animations off, inset values jump straight to their final size instead of
        // stepping through intermediate frames.
        ProvideWindowInsets(windowInsetsAnimationsEnabled = false) {
            BoxWithConstraints(Modifier.imePadding().fillMaxSize()) {
                val density = LocalDensity.current
                // Recorded on each recomposition, so the display always holds the current density.
                display.customScenePixelDensity = density.density
                val insets = LocalWindowInsets.current
                // The navigation bar is hidden behind the keyboard while it is shown
                val navigationBarHeight = if (insets.ime.isVisible) {
                    0.dp
                } else {
                    with(density) { insets.systemBars.bottom.toDp() }
                }
                // Height example: maxHeight 800dp with a 48dp bar reports 752 when not fullScreen.
                // In fullScreen it reports 800 and passes the 48 as the bottom inset below.
                viewModel.onSizeChanged(
                    with(density) { constraints.maxWidth.toDp() }.value,
                    (with(density) { constraints.maxHeight.toDp() } - (if (fullScreen) 0.dp else navigationBarHeight)).value
                )
                viewModel.applyInsets(
                    EdgeInsets(
                        with(density) { insets.systemBars.left.toDp() }.value,
                        with(density) { insets.systemBars.top.toDp() }.value,
                        with(density) { insets.systemBars.right.toDp() }.value,
                        (if (fullScreen) navigationBarHeight else 0.dp).value
                    )
                )
                viewModel.viewportVariables.softKeyboardVisible.setValue(insets.ime.isVisible, true)

                val drawerState = appViewState.drawerState
                ModalDrawerWrapContent(
                    drawerContent = { drawerContent(appViewState.scene.value) },
                    drawerState = drawerState,
                    gesturesEnabled = appViewState.trayOpen.value,
                    content = { CalrerenRoot(appViewState.root.value) }
                )
                // Drawn after the drawer, so the overlay sits above both the root and the tray.
                CalrerenLoadingOverlay(appViewState.loadingIndicator.value)

                val root = appViewState.root.value
                // When not fullScreen, the reported height leaves out the bar, so this strip fills
                // the gap at the bottom. LIGHT maps to black and DARK to white.
                if (!fullScreen && root != null) {
                    // Background behind the navigation bar, matching its theme
                    val color = when (root.navigationBarTheme) {
                        SystemBarTheme.LIGHT -> Color.Black
                        SystemBarTheme.DARK -> Color.White
                    }
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(navigationBarHeight)
                            .align(Alignment.BottomCenter)
                            .background(color)
                    )
                }

                // snapshotFlow emits the starting value and then each change of isOpen. On the
                // first pass the drawer is closed, so the tray is hidden once at startup. Later,
                // each open refreshes the tray, and each close hides it and closes the reports
                // list view.
                LaunchedEffect(drawerState) {
                    snapshotFlow { drawerState.isOpen }.collect { isOpen ->
                        if (isOpen) {
                            viewModel.refreshTray()
                        } else {
                            val tray = viewModel.tray
                            tray.setTrayVisible(false)
                            tray.reports.closeListView()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used by every logger call in this class.
         */
        private const val TAG = "JGOMainComposeLayout"
    }
}
