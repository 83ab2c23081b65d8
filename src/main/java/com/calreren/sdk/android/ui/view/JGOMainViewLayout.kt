/*
 * Builds the activity's top-level vertical layout, with the scene drawer above a spacer strip. The
 * root scene, loading indicator and loading overlay are stacked inside the drawer's content view.
 * A JGOMainViewLayoutSceneEventHandler is attached to the view model, so scene events drive these
 * views through this layout's fields. init applies the orientation lock and installs the content
 * view; refresh only applies the lock again.
 */
package com.calreren.sdk.android.ui.view

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import com.calreren.sdk.box.JGOAudio
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.ui.JGOAppViewModel
import coil.engine.ListenerAdapter
import app.report.DialogPresenter
import app.report.MainLayout
import app.report.ActivityOrientationKt
import app.textfield.LoadingIndicatorView
import app.textfield.SplashView as LoadingOverlayView
import app.textfield.SceneDrawerLayout

internal class JGOMainViewLayout(
    val activity: AppCompatActivity,
    loadingOverlay: LoadingOverlayView,
    loadingIndicator: LoadingIndicatorView,
    val rootSceneLayout: JGORootSceneLayout,
    sceneDrawer: SceneDrawerLayout,
    val logger: JGOLogger,
    val viewModel: JGOAppViewModel,
    val audio: JGOAudio,
    val isTabletLayout: Boolean,
) : LinearLayout(activity), MainLayout {

    /**
     * Presents the dialogs that the event handler forwards through handleResult.
     */
    val trayView = DialogPresenter(activity)
    /**
     * The event handler shows or hides this strip and sets its colour for each root state; with
     * zero height and zero weight it takes no space unless something else sizes it.
     */
    val statusBarSpacer = View(activity)

    init {
        orientation = VERTICAL
        fitsSystemWindows = true

        // Zero height with weight 1 gives the drawer all the height the spacer leaves over.
        addView(
            sceneDrawer,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f),
        )

        addView(
            statusBarSpacer,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 0f),
        )

        // Children are drawn in the order they are added, so the loading overlay lies on top of
        // the indicator, which lies on top of the root scene.
        val main = sceneDrawer.contentView
        main.addView(
            rootSceneLayout,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        main.addView(
            loadingIndicator,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        main.addView(
            loadingOverlay,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )

        // The handler reads trayView, statusBarSpacer and rootSceneLayout, which have already been
        // set up by this point.
        viewModel.attach(
            JGOMainViewLayoutSceneEventHandler(
                layout = this,
                loadingIndicator = loadingIndicator,
                indicatorHost = loadingOverlay,
                sceneDrawer = sceneDrawer,
            )
        )

        ViewCompat.setOnApplyWindowInsetsListener(this, ListenerAdapter(this))
    }

    override fun refresh() {
        // Falls back to portrait when the root scene has no recorded orientation lock.
        val orientation = rootSceneLayout.lastOrientationLock ?: JGOOrientationType.OT_PORTRAIT
        ActivityOrientationKt.setOrientationLock(activity, orientation)
        viewModel.onOrientationRequested(orientation)
    }

    override fun init() {
        val orientation = rootSceneLayout.lastOrientationLock ?: JGOOrientationType.OT_PORTRAIT
        ActivityOrientationKt.setOrientationLock(activity, orientation)
        viewModel.onOrientationRequested(orientation)

        // While this layout has no parent, rootView is the layout itself.
        activity.setContentView(rootView)
    }

    companion object {
        const val TAG = "MainLayout"
    }
}
