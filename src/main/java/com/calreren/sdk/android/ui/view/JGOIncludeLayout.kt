/*
 * Shows an included scene inside a swipe-capable frame, and either updates the current child
 * layout in place or replaces it with a new one. The child is reused only when the template id and
 * the box type both match. setBox replaces the child right away. setIncludeModel builds the new
 * layout first; when it can't reuse the old one, it swaps them on the main thread under a mutex
 * and plays a switch animation. Both paths share sceneId, includedLayout and setIncludeJob, so
 * each one cancels any pending switch before it changes them.
 */
package com.calreren.sdk.android.ui.view

import android.content.Context
import android.view.ViewGroup
import com.calreren.sdk.android.ui.JGOSceneLayoutSwitchAnimation
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.box.JGOSceneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.layout.BoxNode
import app.layout.DpConverter
import app.layout.IncludeSceneView
import app.layout.IncludeSceneViewModel
import app.layout.SceneView
import app.textfield.BaseBoxView
import app.textfield.ScrollInteractionHelper
import app.textfield.ScrollableBox
import app.textfield.SwipeFrameLayout

class JGOIncludeLayout(
    context: Context,
    dpConverter: DpConverter,
    sceneView: SceneView,
) : ScrollableBox<SceneView, SwipeFrameLayout>(SwipeFrameLayout(context), sceneView, ScrollInteractionHelper.DEFAULT, dpConverter, null, 16), IncludeSceneView {

    /**
     * Template id of the scene now shown; it is compared with each incoming templateId to decide
     * on reuse, and it is reset to null whenever the child is torn down.
     */
    var sceneId: JGOSceneId? = null
    /**
     * Pending animated switch started by setIncludeModel; it is cancelled before new work starts,
     * so an older switch can't run after a newer model arrives.
     */
    var setIncludeJob: Job? = null
    var includedLayout: BaseBoxView<*, *>? = null
    /**
     * Held for the whole switch, animation included, so one switch removes its old view before the
     * next one reads includedLayout.
     */
    val mutex = Mutex()

    override fun setBox(node: SceneView) {
        super.setBox(node)
        val oldLayout = includedLayout
        val newViewModel = node.content?.scene

        // This path replaces the child without animation, so any switch still in flight is dropped
        // first.
        setIncludeJob?.cancel(null)
        setIncludeJob = null

        // Reuse needs all five conditions; for example, the same template with a different box
        // type falls through to a full rebuild.
        if (
            oldLayout != null &&
            sceneId != null &&
            newViewModel != null &&
            newViewModel.templateId == sceneId &&
            oldLayout.isSameType(newViewModel.box)
        ) {
            oldLayout.updateBox(newViewModel.box)
        } else {
            // Scroll interaction is released before the children are removed from the frame.
            ScrollInteractionHelper.release(view as ViewGroup)

            (view as SwipeFrameLayout).removeAllViews()
            includedLayout = null
            sceneId = null
            // When the node carries no scene, the frame stays empty and both fields stay null.
            if (newViewModel != null) {
                includedLayout = LayoutUtils.createAndAddLayout(
                    newViewModel.box,
                    view as ViewGroup,
                    viewport,
                    -1,
                )
                sceneId = newViewModel.templateId
            }
        }
    }

    override fun setIncludeModel(sceneChange: IncludeSceneViewModel) {
        // The new layout is created on every call, even when the current child ends up being
        // updated in place instead.
        val newView = LayoutUtils.createLayout(sceneChange.rootBox, view as ViewGroup, viewport)
        val childImpl = includedLayout
        // With no current child there is nothing to animate from, so the new layout is added
        // directly.
        if (childImpl == null) {
            LayoutUtils.addLayout(newView, sceneChange.rootBox, view as ViewGroup, -1)
            includedLayout = newView
            sceneId = sceneChange.templateId
        } else if (sceneId != null && sceneChange.templateId == sceneId && childImpl.isSameType(sceneChange.rootBox)) {
            childImpl.updateBox(sceneChange.rootBox)
        } else {
            setIncludeJob?.cancel(null)
            // Runs on the main dispatcher because the block adds and removes views.
            setIncludeJob = GlobalScope.launch(Dispatchers.Main) {
                mutex.withLock {
                    // includedLayout is read again inside the lock, since an earlier switch may
                    // have replaced it after childImpl was captured.
                    val oldView = (includedLayout ?: childImpl).content
                    ScrollInteractionHelper.release(oldView as ViewGroup)
                    val parentView = view as ViewGroup
                    // place the new scene behind the current one, if there is one
                    parentView.addView(newView.content, if (parentView.childCount <= 0) -1 else 0)
                    newView.updateBox(sceneChange.rootBox)
                    includedLayout = newView
                    sceneId = sceneChange.templateId

                    // finally removes the old view even if the animation throws or the job is
                    // cancelled while it suspends.
                    try {
                        JGOSceneLayoutSwitchAnimation.animateViewSwitcher(
                            JGOSceneLayoutSwitchAnimation.SceneSwitch(
                                oldView,
                                newView.content,
                                sceneChange.transition,
                            )
                        )
                    } finally {
                        (view as SwipeFrameLayout).removeView(oldView)
                    }
                }
            }
        }
    }
}
