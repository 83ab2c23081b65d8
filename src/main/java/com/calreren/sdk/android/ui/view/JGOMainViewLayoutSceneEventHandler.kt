/*
 * Sends view model scene events to the main layout's views. Dialogs go to the tray presenter, and
 * the tray scene and its open state go to the drawer. Overlay states go to the loading overlay,
 * and full-screen video is played through showFullScreenVideo. handleAsync switches between a live
 * root scene and the splash state. It toggles the spacer, the loading indicator and the window
 * background to match. Each handler logs before it delegates.
 */
package com.calreren.sdk.android.ui.view
import app.utils.ConversionUtilsKt
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import com.calreren.sdk.R
import com.calreren.sdk.android.JGOAndroidDisplay
import com.calreren.sdk.android.ui.view.JGOMainViewLayout.Companion.TAG
import com.calreren.sdk.ui.SystemBarTheme
import kotlinx.coroutines.yield
import app.layout.DialogRequest
import app.layout.LoadingOverlayController
import app.layout.MediaQueue
import app.layout.RootSceneViewModel
import app.layout.SceneEventHandler
import app.layout.SplashState
import app.layout.SystemBarsState
import app.layout.TraySceneViewModel
import app.textfield.LoadingIndicatorView
import app.textfield.SplashView as LoadingOverlayView
import app.textfield.SceneDrawerLayout

internal class JGOMainViewLayoutSceneEventHandler(
    private val layout: JGOMainViewLayout,
    private val loadingIndicator: LoadingIndicatorView,
    private val indicatorHost: LoadingOverlayView,
    private val sceneDrawer: SceneDrawerLayout,
) : SceneEventHandler {
    override fun handleResult(dialog: DialogRequest<*>) {
        layout.logger.debug(TAG, null) { "showDialog($dialog)" }
        layout.trayView.showDialog(dialog)
    }

    override fun handleEvent(scene: TraySceneViewModel?) {
        layout.logger.debug(TAG) { "setTrayScene($scene)" }
        sceneDrawer.setScene(scene)
    }

    /**
     * Suspends until showFullScreenVideo returns, so the caller resumes only after playback
     * handling ends.
     */
    override suspend fun handleAsyncAction(item: MediaQueue.MediaItem) {
        layout.logger.debug(TAG, null) { "playFullScreenVideo($item)" }
        showFullScreenVideo(layout.activity, item, layout.audio, layout.logger)
    }

    override fun handleInput(indicator: LoadingOverlayController.OverlayState) {
        layout.logger.debug(TAG) { "setLoadingIndicator($indicator)" }
        indicatorHost.setLoadingIndicator(indicator)
    }

    override suspend fun handleAsync(root: SystemBarsState) {
        layout.logger.debug(TAG, null) { "setRoot($root) started..." }

        // Only RootSceneViewModel and SplashState are handled; any other SystemBarsState throws.
        if (root is RootSceneViewModel) {
            val vm = root as RootSceneViewModel
            layout.rootSceneLayout.setRootScene(vm)
            layout.statusBarSpacer.visibility = View.VISIBLE
            // The spacer takes the opposite colour of the navigation bar theme: LIGHT gives black
            // and DARK gives white.
            layout.statusBarSpacer.setBackgroundColor(
                when (vm.navigationBarTheme) {
                    SystemBarTheme.LIGHT -> Color.BLACK
                    SystemBarTheme.DARK -> Color.WHITE
                }
            )
            // Suspends once so other work queued on the same dispatcher can run before the splash
            // indicator is hidden.
            yield()
            loadingIndicator.visibility = View.GONE
            // The splash window background is cleared so it no longer draws behind the root scene.
            loadingIndicator.activity.window.setBackgroundDrawable(null)
        } else if (root is SplashState) {
            val splash = root as SplashState
            layout.statusBarSpacer.visibility = View.GONE
            // The root scene is cleared while the splash is shown.
            layout.rootSceneLayout.setRootScene(null)
            loadingIndicator.visibility = View.VISIBLE
            JGOAndroidDisplay.applySystemBarThemes(
                loadingIndicator.activity,
                splash.statusBarTheme,
                splash.navigationBarTheme,
            )
            // While the splash is up, the window background shows the splash drawable.
            loadingIndicator.activity.window.setBackgroundDrawableResource(R.drawable.jgo_splash_composite)
            val progressColor = ConversionUtilsKt.toColorInt(splash.progressBarColor)
            // SRC_IN keeps the spinner's shape and alpha but replaces its colour with
            // progressColor.
            loadingIndicator.progressBar.indeterminateDrawable.colorFilter =
                PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
        } else {
            throw NoWhenBranchMatchedException()
        }

        layout.logger.debug(TAG, null) { "setRoot($root) finished" }
    }

    override fun setBusy(open: Boolean) {
        layout.logger.debug(TAG) { "setTrayState($open)" }
        // The open flag is passed straight to the drawer's state.
        sceneDrawer.setState(open)
    }
}
