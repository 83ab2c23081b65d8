package com.calreren.sdk.box

import actions.ActionContext
import actions.TestScene
import actions.suspendAction
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.SdkDelegate
import app.interop.toSceneStackItem
import app.textfield.BaseBoxView
import app.textfield.RefreshLayout
import app.textfield.SliderBoxView
import app.textfield.SwitchField
import com.calreren.app.MainActivity
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.network.models.JGOActionModel
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubs.scene.SceneBackend

/** The boxes of the backend's "boxes" scene used on the started app's screen (View main layout). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SceneBoxJobsTest {
    private lateinit var backend: SceneBackend
    private lateinit var context: ActionContext
    private lateinit var activity: MainActivity
    private val component get() = SdkDelegate.instance.component

    private fun waitFor(check: () -> Boolean) = TestScene.waitFor { check() }
    private fun scene() = context.sceneRoot.currentScene!!
    private fun box(id: String) = scene().box.treeFlow.first { it.params.spec.boxId == id }
    private fun view(id: String) = (box(id).boundView as BaseBoxView<*, *>).content
    private fun variable(name: String) = component.variableRepository.findVariable(name)?.currentValue()

    @Before fun start() {
        backend = SceneBackend.start(0)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" }
        component.actionQueue.enqueueActionItem(suspendAction { context = this })
        waitFor { ::context.isInitialized && context.sceneRoot.currentScene?.templateId?.id == "home" }
        component.actionQueue.enqueueActionItem(context.actionFactory.createAction(scene().box,
            JGOActionModel(listOf("replace_root_scene", "boxes")), JGOCauseType.CT_BUTTON_PRESS)!!)
        waitFor { scene().templateId.id == "boxes" && box("volume").boundView != null && view("half").width > 0 }
    }

    @After fun stop() = backend.stop()

    /** A finger put down at [x], [y] of the window and moved by [dx], [dy] in 40 steps, then lifted; the screen drawn after each. */
    private fun drag(x: Float, y: Float, dx: Float, dy: Float) {
        val decor = activity.window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).also { decor.draw(canvas) }
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..40) decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x + dx * i / 40, y + dy * i / 40, 0)).also { frame() }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 2050, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        repeat(20) { frame() }
    }

    private fun windowXY(view: View) = IntArray(2).also { view.getLocationInWindow(it) }

    // At this density the swipe handler (10 px) sees the swipe before the box's scroll view (touch slop) takes it.
    @Test @Config(qualifiers = "xhdpi")
    fun aSwipeOverTheSceneRunsItsSwipeBoxHandlers() {
        val (x, y) = windowXY(view("confirmed"))
        drag(x + 200f, y + 20f, -150f, 0f)
        assertTrue(waitFor { variable("swiped") == "left" })
        drag(x + 50f, y + 20f, 150f, 0f)
        assertTrue(waitFor { variable("swiped") == "right" })
    }

    @Test
    fun pullingTheSceneDownRunsItsPullBox() {
        val refresh = view("boxesRoot") as RefreshLayout
        drag(250f, 150f, 0f, 300f)
        assertTrue(refresh.isRefreshing)
        // The spinner's animation end hands the refresh on; Robolectric runs no view animations.
        refresh.onRefresh()
        assertTrue(waitFor { variable("pulled") == "yes" })
    }

    @Test
    fun aBoxBorderIsDrawnWithItsSideColours() {
        val framed = view("framed")
        val bitmap = Bitmap.createBitmap(activity.window.decorView.width, activity.window.decorView.height, Bitmap.Config.ARGB_8888)
        activity.window.decorView.draw(Canvas(bitmap))
        val (x, y) = windowXY(framed)
        val middle = y + framed.height / 2
        assertEquals(0xFFD32F2F.toInt(), bitmap.getPixel(x + 2, middle))
        assertEquals(0xFF1976D2.toInt(), bitmap.getPixel(x + framed.width - 3, middle))
        assertEquals(0xFFFFF59D.toInt(), bitmap.getPixel(x + 8, middle))
    }

    @Test
    fun percentPlacesAndSizesAreOfTheParentBox() {
        val half = view("half")
        val quarter = view("quarter")
        // 50% and 40% of the 320 dp wide root; 20% of its 470 dp height.
        assertEquals(160, windowXY(half)[0])
        assertEquals(128, half.width)
        assertEquals(94, half.height)
        // 25% and 50% of the 128 dp wide box it is in.
        assertEquals(160 + 32, windowXY(quarter)[0])
        assertEquals(64, quarter.width)
    }

    @Test
    fun aPressAsksItsConfirmationBeforeTheHandlerRuns() {
        var clickable = view("confirmedLabel")
        while (!clickable.isClickable) clickable = clickable.parent as View
        clickable.performClick()
        fun confirmation() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
            .firstOrNull { it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == "Really press?" }
        assertTrue(waitFor { confirmation() != null })
        val dialog = confirmation()!!
        assertNull(variable("pressed"))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { variable("pressed") == "yes" })
    }

    @Test
    fun theSwitchAndTheSliderShowTheirValues() {
        assertTrue((box("news").boundView as SwitchField).view.isChecked)
        assertEquals(0.3f, (box("volume").boundView as SliderBoxView).slider.value, 0.0001f)
    }
}
