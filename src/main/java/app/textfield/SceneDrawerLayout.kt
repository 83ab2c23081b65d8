/*
 * Hosts the main content plus one side drawer that shows a tray scene, and keeps the drawer locked
 * closed whenever no scene is set. setScene rebuilds the drawer's views from a scene's root box
 * and moves the drawer to the scene's edge and width. setState opens or closes the drawer. The
 * sceneCleared flag links the two: clearing a scene only closes the drawer, and the drawer-closed
 * callback then removes its views. Size changes are passed to the app model in dp.
 */
package app.textfield

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.drawerlayout.widget.DrawerLayout
import app.layout.TraySceneViewModel
import app.report.hideKeyboard
import com.calreren.sdk.android.JGOAndroidDisplay
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.ui.JGOAppViewModel
import com.calreren.sdk.ui.JGOTray

/** A DrawerLayout which transitions between the regular content view and trays */
internal class SceneDrawerLayout(
    private val activity: Activity,
    private val display: JGOAndroidDisplay,
    private val model: JGOAppViewModel,
) : DrawerLayout(activity) {

    private val converter = display.viewport
    private val sceneContainer = FrameLayout(activity)
    private val contentContainer: ViewGroup = FrameLayout(activity)
    /**
     * True while no scene is set; it starts true because the drawer has no content until setScene
     * receives one.
     */
    private var sceneCleared = true

    val contentView
        get() = contentContainer

    init {
        // Locked closed until setScene supplies a scene, so the user cannot swipe open an empty
        // drawer.
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val listener = object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                model.refreshTray()
                hideKeyboard(activity)
            }

            override fun onDrawerClosed(drawerView: View) {
                val tray = model.tray
                tray.setTrayVisible(false)
                tray.reports.closeListView()

                // Views are removed only after a cleared scene finishes closing. A drawer closed
                // while a scene is still set keeps its views for the next opening.
                if (sceneCleared) {
                    ScrollInteractionHelper.release(sceneContainer)
                    sceneContainer.removeAllViews()
                }
            }

            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}
        }
        addDrawerListener(listener)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        addView(contentContainer, DrawerLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
        val sceneParams = DrawerLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Left is the initial edge; setScene replaces it with the scene's edge.
        sceneParams.gravity = Gravity.LEFT
        addView(sceneContainer, sceneParams)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The pixel density is refreshed on every size change before the model receives the new
        // size in dp.
        display.customScenePixelDensity = resources.displayMetrics.density
        model.onSizeChanged(
            converter.pxToDp(w),
            converter.pxToDp(h),
        )
    }

    fun setScene(scene: TraySceneViewModel?) {
        if (scene == null) {
            sceneCleared = true
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            closeDrawers()
        } else {
            sceneCleared = false
            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // Old scene views are released and removed before the new layout is built, so only one
            // scene occupies the container.
            ScrollInteractionHelper.release(sceneContainer)
            sceneContainer.removeAllViews()
            val width = JGOAndroidDisplay.dpToPx(scene.width, activity)
            val edge = if (scene.edge == JGOTray.Edge.RIGHT) Gravity.RIGHT else Gravity.LEFT
            (sceneContainer.layoutParams as DrawerLayout.LayoutParams).let { params ->
                if (
                    params.width != width ||
                    edge != params.gravity
                ) {
                    // Layout params are reassigned only when the width or edge changed, which
                    // avoids a layout request when the geometry is the same.
                    params.width = width
                    params.gravity = edge
                    sceneContainer.layoutParams = params
                }
            }
            LayoutUtils.createAndAddLayout(
                scene.rootBox,
                sceneContainer,
                converter,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            // Invoked only after the new layout is attached to sceneContainer.
            scene.onLayoutCreated.invoke()
        }
    }

    /** Updates the state of the drawer (open or closed) to match [newState] */
    fun setState(newState: Boolean) {
        val oldState = isDrawerOpen(sceneContainer)
        // Matching states return early, so repeated calls with the same value do nothing.
        if (newState == oldState) {
            return
        }
        if (newState) {
            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            hideKeyboard(activity)

            // Opening is posted, so the drawer's gravity is read when the message runs, after any
            // edge assigned by setScene.
            post {
                val params = sceneContainer.layoutParams as DrawerLayout.LayoutParams
                val gravity = params.gravity
                // Throws IllegalArgumentException("No drawer view found with gravity ...") when
                // no child has it.
                openDrawer(gravity, true)
            }
        } else {
            closeDrawers()
        }
    }
}
