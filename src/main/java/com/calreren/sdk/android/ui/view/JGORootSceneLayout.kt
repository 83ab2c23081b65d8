/*
 * Shows one root scene inside two stacked full-size frames, one shown and one held as a buffer,
 * and swaps between them. setRootScene either updates the current scene view in place when the
 * template id and box type match, or builds a new scene in the buffer frame and animates from the
 * shown frame to it. The roles of the two frames are decided only by whether rootLayoutA is
 * VISIBLE, so whatever changes frame visibility also decides which frame the next scene goes into.
 * A null scene hides this whole layout and leaves the kept scene state untouched.
 */
package com.calreren.sdk.android.ui.view

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.alarm.AutofillCommitter
import app.textfield.BaseBoxView
import app.textfield.ScrollInteractionHelper
import app.layout.DpConverter
import app.layout.RootSceneViewModel
import app.report.ActivityOrientationKt
import app.report.hideKeyboard
import com.calreren.sdk.android.JGOAndroidDisplay
import com.calreren.sdk.android.notifications.JGOFirebaseMessaging
import com.calreren.sdk.android.ui.JGOSceneLayoutSwitchAnimation
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.params.JGOOrientationType
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.infra.JGOScanHelper
import com.calreren.sdk.ui.JGOAppViewModel

@SuppressLint("ViewConstructor")
internal class JGORootSceneLayout(
    private val activity: Activity,
    private val viewModel: JGOAppViewModel,
    display: JGOAndroidDisplay,
    private val firebaseMessaging: JGOFirebaseMessaging,
    private val autofill: AutofillCommitter,
    private val scanHelper: JGOScanHelper,
    private val logger: JGOLogger
) : FrameLayout(activity) {
    private val displayInfo: DpConverter = display.viewport
    /**
     * Both frames start GONE, so before the first switch getVisibleRootLayout returns rootLayoutB
     * and the buffer is rootLayoutA.
     */
    private val rootLayoutA = FrameLayout(activity).apply {
        visibility = View.GONE
    }
    private val rootLayoutB = FrameLayout(activity).apply {
        visibility = View.GONE
    }
    /**
     * The scene view and its template id are read together to decide reuse, and both are replaced
     * only when a new scene is built.
     */
    private var currentScene: BaseBoxView<*, *>? = null
    private var currentSceneId: JGOSceneId? = null
    /**
     * Holds the orientation lock of the last non-null scene and keeps it when the scene becomes
     * null.
     */
    var lastOrientationLock: JGOOrientationType? = null

    init {
        addView(rootLayoutA, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(rootLayoutB, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * If neither frame is VISIBLE, this still returns rootLayoutB.
     */
    fun getVisibleRootLayout(): FrameLayout {
        return if (rootLayoutA.visibility == View.VISIBLE) {
            rootLayoutA
        } else {
            rootLayoutB
        }
    }

    private fun getBufferRootLayout(): FrameLayout {
        return if (rootLayoutA.visibility == View.VISIBLE) {
            rootLayoutB
        } else {
            rootLayoutA
        }
    }

    /**
     * The orientation, notification and system bar steps run on both the reuse and rebuild paths,
     * and are skipped for null.
     */
    suspend fun setRootScene(sceneParams: RootSceneViewModel?) {
        visibility = if (sceneParams != null) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (sceneParams != null) {
            val orientationLockResource = sceneParams.orientationLock
            lastOrientationLock = orientationLockResource
            ActivityOrientationKt.setOrientationLock(activity, orientationLockResource)
            viewModel.onOrientationRequested(sceneParams.orientationLock)

            val existingLayoutType: BaseBoxView<*, *>? = currentScene
            val existingTemplateId: JGOSceneId? = currentSceneId
            // All four checks must hold to reuse; for example, the same templateId with a box of a
            // different type builds a new scene.
            if (existingLayoutType != null &&
                existingTemplateId != null &&
                sceneParams.templateId == existingTemplateId &&
                existingLayoutType.isSameType(sceneParams.rootBox)
            ) {
                logger.error(tag = "JGORootSceneLayout") { "New scene is the same template, re-using views" }
                // The existing view is updated with the new box before onLayoutCreated runs, so no
                // frame switch or animation happens.
                existingLayoutType.updateBox(sceneParams.rootBox)
                sceneParams.onLayoutCreated()
            } else {
                // Scroll handling is released on the outgoing frame before the new scene is built
                // in the other frame.
                ScrollInteractionHelper.release(getVisibleRootLayout())
                currentScene = LayoutUtils.createAndAddLayout(
                    box = sceneParams.rootBox,
                    parentView = getBufferRootLayout(),
                    viewport = displayInfo,
                    index = -1
                )
                currentSceneId = sceneParams.templateId
                // After the new scene is created, pending autofill is committed, the keyboard hide
                // is posted to the UI thread and any scan is cancelled, all before the switch
                // animates.
                sceneParams.onLayoutCreated()
                autofill.commit()
                activity.runOnUiThread { hideKeyboard(activity) }
                scanHelper.cancelScan()
                // No frame visibility has changed since the build, so toView is the same buffer
                // frame that now holds the new scene.
                val sceneSwitch = JGOSceneLayoutSwitchAnimation.SceneSwitch(
                    fromView = getVisibleRootLayout(),
                    toView = getBufferRootLayout(),
                    transition = sceneParams.transition
                )
                JGOSceneLayoutSwitchAnimation.animateViewSwitcher(sceneSwitch)
            }
            // Notifications are cancelled by the scene's template and content ids.
            firebaseMessaging.cancelNotifications(
                sceneParams.templateId,
                sceneParams.contentId
            )
            JGOAndroidDisplay.applySystemBarThemes(activity, sceneParams.statusBarTheme, sceneParams.navigationBarTheme)
        }
    }

}
