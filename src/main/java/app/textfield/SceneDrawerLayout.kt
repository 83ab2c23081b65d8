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
class SceneDrawerLayout(
    private val activity: Activity,
    private val display: JGOAndroidDisplay,
    private val model: JGOAppViewModel,
) : DrawerLayout(activity) {

    private val converter = display.viewport
    private val sceneContainer = FrameLayout(activity)
    private val contentContainer: ViewGroup = FrameLayout(activity)
    /**
     * True after setScene(null); the close callback removes the tray views only then, so a closed
     * drawer keeps a live scene.
     */
    private var sceneCleared = true

    val contentView
        get() = contentContainer

    init {
        setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        val listener = object : DrawerLayout.DrawerListener {
            override fun a(drawerView: View) {
                model.refreshTray()
                hideKeyboard(activity)
            }

            // Marks the tray hidden and reports the close; if the scene was cleared while open,
            // its views are removed only now, after the close.
            override fun b(drawerView: View) {
                val tray = model.tray
                tray.setTrayVisible(false)
                tray.reports.notifyClosed()

                if (sceneCleared) {
                    ScrollInteractionHelper.clearIsScrollable(sceneContainer)
                    sceneContainer.removeAllViews()
                }
            }

            override fun c(newState: Int) {}

            override fun d(drawerView: View, slideOffset: Float) {}
        }
        if (p0 == null) {
            p0 = ArrayList()
        }
        p0.add(listener)
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // Content is added without gravity so DrawerLayout treats it as the main view; the scene
        // container, added with gravity, becomes the drawer.
        addView(contentContainer, DrawerLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
        val sceneParams = DrawerLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        sceneParams.gravity = Gravity.LEFT
        addView(sceneContainer, sceneParams)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Density is updated before the model receives the new size, which is passed in dp.
        display.scenePixelDensity = resources.displayMetrics.density
        model.onSizeChanged(
            converter.pxToDp(w),
            converter.pxToDp(h),
        )
    }

    fun setScene(scene: TraySceneViewModel?) {
        if (scene == null) {
            sceneCleared = true
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            c(false)
        } else {
            sceneCleared = false
            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            // Old views are removed before the new scene is built, so two scene roots never
            // coexist.
            ScrollInteractionHelper.clearIsScrollable(sceneContainer)
            sceneContainer.removeAllViews()
            val width = JGOAndroidDisplay.convertLength(scene.width, activity)
            // Any edge other than RIGHT docks the tray on the left.
            val edge = if (scene.edge == JGOTray.Edge.RIGHT) Gravity.RIGHT else Gravity.LEFT
            (sceneContainer.layoutParams as DrawerLayout.LayoutParams).let { params ->
                if (
                    params.width != width ||
                    edge != params.gravity
                ) {
                    // Params are reassigned only when width or edge changed, avoiding an extra
                    // layout request.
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
            // Runs only after the scene layout has been added to the container.
            scene.onLayoutCreated.invoke()
        }
    }

    /** Updates the state of the drawer (open or closed) to match [newState] */
    fun setState(newState: Boolean) {
        val oldState = m(sceneContainer)
        if (newState == oldState) {
            return
        }
        if (newState) {
            // Unlocked so the user can drag the drawer once it is open.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            hideKeyboard(activity)

            // Deferred to a later pass so pending layout changes apply first; if no child has the
            // container's gravity, an IllegalArgumentException is thrown.
            post {
                val params = sceneContainer.layoutParams as DrawerLayout.LayoutParams
                val gravity = params.gravity
                val drawer = d(gravity)
                    ?: throw IllegalArgumentException(
                        "No drawer view found with gravity " +
                                DrawerLayout.i(gravity)
                    )
                o(drawer, true)
            }
        } else {
            c(false)
        }
    }
}
