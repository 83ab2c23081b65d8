/*
 * Binds a newly created main activity to shared app state as soon as the delegate is constructed.
 * The init block runs in a fixed order: it records and publishes the activity through the
 * interactor, marks the view as created in the view model, copies orientation, density and font
 * scale into the viewport values, sets window flags, and finally attaches layout measurement.
 * configureWindow and updateDisplayConfig are public, so they can also be called again later, for
 * example after a configuration change.
 */
package com.calreren.sdk.android.ui

import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.view.WindowManager
import app.bridge.ActivityInteractor
import app.report.FacebookLoginHandler
import app.report.MainLayout
import com.calreren.sdk.android.JGOUsbAccessoryHandler
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOScanHelper
import com.calreren.sdk.ui.JGOAppViewModel

internal class JGOMainActivityDelegate(
    @JvmField val activityInteractor: ActivityInteractor,
    @JvmField val viewModel: JGOAppViewModel,
    @JvmField val layoutMeasurement: JGOAndroidLayoutMeasurement,
    @JvmField val scanHelper: JGOScanHelper,
    @JvmField val activity: JGOMainActivity,
    @JvmField val usbAccessoryHandler: JGOUsbAccessoryHandler?,
    @JvmField val facebook: FacebookLoginHandler,
    @JvmField val permissions: PermissionInteractor,
    @JvmField val navigation: MainLayout,
    @JvmField val logger: JGOLogger
) {
    init {
        logger.debug(TAG) { "activityOnCreate() > $this" }

        // set the activity in the interactor and publish it when it changes
        if (activityInteractor.mainActivity !== activity) {
            // The activity is assigned before it is emitted, so the interactor already holds it
            // when the stream publishes it. The identity check (!==) stops a second construction
            // for the same activity from emitting it again.
            activityInteractor.mainActivity = activity
            activityInteractor.activityStream.emit(activity)
        }
        // let the view model know the activity has created its view.
        // The flag is set before the event is posted, so anything handling ViewCreatedDispatcher
        // already sees isViewCreated as true.
        viewModel.lifecycle.onViewCreated()
        // reflect physical configuration changes in the app state
        updateDisplayConfig()
        // lay the window out edge to edge
        configureWindow()
        // Measurement is attached last, after the window flags above have been applied.
        layoutMeasurement.attachToActivity(activity)
    }

    /**
     * Keeps the keyboard hidden when the window opens and resizes the layout when it shows. On
     * Android 11 (R) and later the decor stops fitting system windows. Older versions OR the
     * legacy layout flags into the current visibility, so flags that are already set are kept.
     */
    fun configureWindow() {
        activity.window.apply {
            setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setDecorFitsSystemWindows(false)
            } else {
                @Suppress("deprecation")
                decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }

            // From Android 9 (P) on, content may extend into the display cutout along the short
            // edges; older versions skip this attribute.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
    }

    /**
     * Reads the current resources on every call, so it gives fresh values each time it is re-run.
     * Wide mode is true only for landscape, so portrait or an undefined orientation gives false.
     * Example: a density of 2.0 and a font scale of 1.15 are passed through unchanged as
     * scalingFactor 2.0 and fontScale 1.15.
     */
    fun updateDisplayConfig() {
        val isLandscape =
            activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        viewModel.viewportVariables.setWideMode(isLandscape)

        val density = activity.resources.displayMetrics.density
        viewModel.viewportVariables.scalingFactor.setValue(density, true)
        val textScale = activity.resources.configuration.fontScale
        viewModel.viewportVariables.fontScale.setValue(textScale, true)
    }

    @JvmField
    var hasSetup = false

    companion object {
        private const val TAG = "JGOMainActivityDelegate"
    }
}
