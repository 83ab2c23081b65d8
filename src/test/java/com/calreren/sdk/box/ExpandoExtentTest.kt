package com.calreren.sdk.box

import actions.TestScene
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * Content extents on the started app's screen, in both main layouts: an expando panel opened, closed and toggled by
 * buttons, a box of auto size, and a box of auto height in a scrolling box.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ExpandoExtentTest : SceneScreenTest() {
    override fun writeScenes() {
        fun box(id: String, place: String, more: String = "") = """{"type": "box", "boxId": "$id", $place$more}"""
        fun button(id: String, left: Int, axis: String, behaviour: String, panel: String) = box(id, """"top": 200, "left": $left, "width": 50, "height": 40""",
            """, "bgColor": "#6A1B9A", "pressHandler": ["expando", "$axis", "$behaviour", "^scene.boxesById.$panel"], "children": [
            {"type": "text", "width": 50, "height": 40, "fgColor": "#FFFFFF", "fontSize": 12, "text": "$id"}]""")
        File(data, "scenes/extents.json").writeText("""{"id": "extents", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "extentsRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            ${box("panel", """"width": 300, "height": 0, "bgColor": "#DDDDDD"""", """, "children": [
                ${box("", """"width": 100, "height": 100, "bgColor": "#00796B"""")},
                ${box("lower", """"left": 150, "top": 60, "width": 100, "height": 100, "bgColor": "#00796B"""")}]""")},
            ${box("sidePanel", """"left": 310, "width": 0, "height": 40, "bgColor": "#DDDDDD"""", """, "children": [
                ${box("", """"left": 50, "width": 150, "height": 40, "bgColor": "#00796B"""")}]""")},
            ${button("open", 0, "vertical", "open", "panel")}, ${button("close", 60, "vertical", "close", "panel")},
            ${button("toggle", 120, "vertical", "toggle", "panel")}, ${button("sideOpen", 180, "horizontal", "open", "sidePanel")},
            ${box("auto", """"top": 250, "width": "auto", "height": "auto", "paddingLeft": 10, "paddingRight": 20, "paddingTop": 5,
                "paddingBottom": 15, "bgColor": "#DDDDDD"""", """, "children": [${box("", """"left": 10, "width": 200, "height": 50, "bgColor": "#00796B"""")},
                ${box("a2", """"top": 45, "width": 100, "height": 50, "marginRight": 10, "marginBottom": 5, "bgColor": "#00796B"""")}]""")},
            {"type": "text", "boxId": "texts", "top": 600, "width": 360, "height": 30, "text":
                "^scene.boxesById.auto.width + 'x' + scene.boxesById.auto.height + ' ' + scene.boxesById.lower.extentY + ' ' + scene.boxesById.scroller.maxChildExtentY +
                ' ' + scene.boxesById.a2.extentY + ' ' + scene.boxesById.auto.maxChildExtentX"},
            ${box("scroller", """"top": 380, "width": 300, "height": 200, "bgColor": "#DDDDDD"""", """, "children": [
                ${box("autoTall", """"width": 300, "height": "auto"""", """, "children": [
                    ${box("", """"width": 300, "height": 300, "bgColor": "#FF0000"""")},
                    ${box("", """"top": 300, "width": 300, "height": 200, "bgColor": "#0000FF"""")}]""")}]""")}]}}""")
    }

    /** A finger put down at ([x], [y]) dp of the scene, moved up by [up] dp over 20 frames and lifted (a tap when [up] is 0). */
    private fun touch(x: Float, y: Float, up: Float = 0f) {
        val at = IntArray(2).also { activity.findViewById<View>(android.R.id.content).getLocationInWindow(it) }
        val decor = activity.window.decorView
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, i: Int) = decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, action, at[0] + x, at[1] + y - up * i / 20, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        if (up != 0f) for (i in 1..20) { send(MotionEvent.ACTION_MOVE, i); frames(1) }
        send(MotionEvent.ACTION_UP, 20)
    }

    /** Presses the button at [left] and gives the panel's height (the side panel's width) once it starts to change and 500 ms later. */
    private fun press(left: Float, side: Boolean = false): String {
        touch(left + 25f, 220f)
        fun size() = box(if (side) "sidePanel" else "panel")!!.let { if (side) it.width else it.height }.let { if (it > 0f && it < 150f) "part" else "$it" }
        // The press runs on the action queue's thread: frames come until the animation has started.
        val before = size()
        TestScene.waitFor { frames(1).let { size() != before } }
        return "${size()} ${frames(10).let { size() }}"
    }

    private fun check(compose: Boolean, size: String) {
        open("extents", compose)
        TestScene.waitFor { (box("autoTall")?.width ?: 0f) > 0f }
        frames(10)
        // The texts read the boxes' sizes and extents (a2's and the largest in the padded box within its content, margins
        // included); the auto-height box is 500 tall in its scrolling box, which scrolls.
        assertEquals("$size 160.0 500.0 100.0 210.0", (box("texts") as JGOTextBox).text.value)
        assertEquals(500f, box("autoTall")!!.height)
        touch(150f, 480f, 250f)
        val screen = frames(10)
        File("target/expando-extent-${if (compose) "compose" else "view"}.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(Color.BLUE, screen.getPixel(150, 480))
        // Frames now come as the clock moves (not all at once), so the animations are seen half way.
        ShadowChoreographer.setPaused(true)
        assertEquals(listOf("part 160.0", "part 0.0", "part 160.0", "part 0.0"), listOf(0f, 60f, 120f, 120f).map { press(it) })
        assertEquals("part 200.0", press(180f, side = true))
    }

    @Test fun inTheViewLayout() {
        check(compose = false, size = "240.0x120.0")
        // The padded box's own auto size is its largest child extents plus its padding, as it is drawn.
        assertEquals(listOf(240f, 120f), box("auto")!!.bounds.let { listOf(it.intrinsicWidth.value, it.intrinsicHeight.value) })
    }

    /** The Compose layout gives a box no padding: the auto-sized box is as big as its children reach. */
    @Test fun inTheComposeLayout() = check(compose = true, size = "210.0x100.0")
}
