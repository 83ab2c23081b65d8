package com.calreren.sdk.box

import actions.TestScene
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.bridge.SdkDelegate
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Boxes opening at their scrollX/scrollY, scrolled by a handler, by a finger and by a flick, animated to an offset, and
 * back where they were left after going to another scene and back; a text of a box's colour following a handler; on the
 * started app's screen in both main layouts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ScrollOffsetTest : SceneScreenTest() {
    override fun writeScenes() {
        // Stripes of 100 dp whose blue is 25 times their index: a pixel tells which stripe is under it.
        fun stripes(across: Boolean) = (0..9).joinToString { i ->
            val (place, size) = if (across) "left" to "\"top\": 0, \"width\": 100, \"height\": 80" else "top" to "\"left\": 0, \"width\": 300, \"height\": 100"
            """{"type": "box", "$place": ${i * 100}, $size, "bgColor": "#0000${"%02X".format(i * 25)}"}"""
        }
        fun button(id: String, top: Int, handler: String) =
            """{"type": "box", "boxId": "$id", "top": $top, "left": 0, "width": 140, "height": 40, "bgColor": "#2E7D32", "pressable": true, "pressHandler": $handler,
            "children": [{"type": "text", "left": 8, "width": 132, "height": 40, "fgColor": "#FFFFFF", "text": "$id"}]}"""
        File(data, "scenes/scrolls.json").writeText("""{"id": "scrolls", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "scrollsRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            {"type": "box", "boxId": "list", "name": "list", "top": 0, "left": 0, "width": 300, "height": 200, "scrollY": 300, "children": [${stripes(false)}]},
            {"type": "box", "boxId": "strip", "top": 210, "left": 0, "width": 300, "height": 80, "scrollX": 200, "scrollDirection": "horizontal", "children": [${stripes(true)}]},
            {"type": "text", "boxId": "offset", "top": 300, "left": 0, "width": 300, "height": 30, "fgColor": "#202020", "text": "^scene.boxesById.list.scrollY"},
            ${button("scroll", 340, """["set_layer_property", "^scene.boxesById.list", "scrollY", 500]""")},
            ${button("away", 390, """["replace_root_scene", "detail"]""")}]}}""")
        File(data, "scenes/swipes.json").writeText("""{"id": "swipes", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "swipesRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            {"type": "swipe", "boxId": "swiper", "swipeLeftActionHandler": ["set_variable", "environment", "swiped", "left"]},
            {"type": "box", "top": 0, "left": 0, "width": 300, "height": 2000, "children": [${stripes(false)}]},
            ${button("toEnd", 0, """["set_layer_property", "^scene.boxesById.swipesRoot", "scrollY", 5000]""")}]}}""")
        fun animate(to: Int) = """["animate", "^scene.boxesById.vlist", "scrollY", $to, 300, 0, "linear"]"""
        File(data, "scenes/glides.json").writeText("""{"id": "glides", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "glidesRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            {"type": "box", "boxId": "vlist", "top": 0, "left": 0, "width": 300, "height": 200, "children": [${stripes(false)}]},
            {"type": "text", "boxId": "glide", "top": 210, "left": 0, "width": 300, "height": 30, "fgColor": "#202020", "text": "^scene.boxesById.vlist.scrollY"},
            ${button("down", 250, animate(500))}, ${button("up", 300, animate(0))}]}}""")
        File(data, "scenes/colours.json").writeText("""{"id": "colours", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "coloursRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            {"type": "box", "boxId": "klist", "top": 0, "left": 0, "width": 300, "height": 200, "bgColor": "#E0E0E0"},
            {"type": "text", "boxId": "bg", "top": 210, "left": 0, "width": 300, "height": 30, "fgColor": "#202020", "text": "^'bg: ' + scene.boxesById.klist.bgColor"},
            ${button("recolour", 250, """["set_layer_property", "^scene.boxesById.klist", "bgColor", "#FFCCBC"]""")}]}}""")
    }

    private val at get() = IntArray(2).also { activity.findViewById<View>(android.R.id.content).getLocationInWindow(it) }

    /** A finger put down at [x], [y] of the content and moved by [dx], [dy] (no move: a tap) in [steps] of 20 ms, then lifted. */
    private fun drag(x: Float, y: Float, dx: Float = 0f, dy: Float = 0f, steps: Int = 20) {
        val decor = activity.window.decorView
        val (left, top) = at
        val t = SystemClock.uptimeMillis()
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left + x, top + y, 0))
        for (i in 1..steps) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, MotionEvent.ACTION_MOVE, left + x + dx * i / steps, top + y + dy * i / steps, 0))
            frames(1)
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + steps * 20L + 20, MotionEvent.ACTION_UP, left + x + dx, top + y + dy, 0))
        frames(20)
    }

    /** What the screen shows: the offset text, and the stripes at the list's top and the strip's left edge. */
    private fun shown(): String {
        val screen = frames(10)
        val (left, top) = at
        fun stripe(x: Int, y: Int) = (screen.getPixel(left + x, top + y) and 0xFF) / 25
        return "${(box("offset") as? JGOTextBox)?.text?.value} ${stripe(150, 1)} ${stripe(1, 250)}"
    }

    /** Runs the app until the screen shows [expected] (a handler runs on the action queue's thread), then checks it. */
    private fun assertShown(expected: String) = TestScene.waitFor { shown() == expected }.also { assertEquals(expected, shown()) }

    private fun show(sceneId: String, compose: Boolean) {
        open(sceneId, compose)
        TestScene.waitFor { box("${sceneId}Root")?.takeIf { it.params.scene.templateId.id == sceneId }?.height == 720f }
    }

    /** The list opens at its scrollY (the strip at its scrollX), a handler scrolls it, a finger drags it, and it is back where it was left after going to another scene and back. */
    private fun scrollAndComeBack(compose: Boolean) {
        show("scrolls", compose)
        assertShown("300.0 3 2")
        drag(70f, 360f)
        assertShown("500.0 5 2")
        drag(150f, 150f, dy = -100f)
        val dragged = shown()
        // The drag moves it about 100 dp, and it glides on a little after the finger lifts.
        assertTrue(dragged, dragged.matches(Regex("(5[89]\\d|60\\d)\\.0 [56] 2")))
        File("target/scroll-offset-${if (compose) "compose" else "view"}.png").outputStream().use { frames(1).compress(Bitmap.CompressFormat.PNG, 100, it) }
        drag(70f, 410f)
        TestScene.waitFor { box("backButton")?.boundView != null }
        frames(10)
        drag(120f, 224f)
        assertShown(dragged)
    }

    /** A sideways swipe over a box whose content is taller runs its swipe box only once the box is scrolled to its end. */
    @Test fun aSwipeOnATallerBoxFiresOnlyAtItsEnd() {
        show("swipes", compose = false)
        fun swiped() = SdkDelegate.instance.component.variableRepository.findVariable("swiped")?.currentValue()
        drag(250f, 300f, dx = -150f)
        drag(70f, 20f)
        // The queue runs the handlers in turn: once the button's has scrolled the box, a swipe's would have run.
        TestScene.waitFor { box("swipesRoot")!!.scrollY.value > 0f }
        assertNull(swiped())
        frames(10)
        drag(250f, 300f, dx = -150f)
        assertEquals("left", TestScene.waitFor { swiped() == "left" }.let { swiped() })
    }

    /** A flick on the list glides on after the finger lifts; an animate of its scrollY ends at its target, down and back. */
    private fun glideAndAnimate(compose: Boolean) {
        show("glides", compose)
        drag(150f, 150f, dy = -100f, steps = 4)
        val list = box("vlist")!!
        TestScene.waitFor { list.scrollY.value.let { frames(10); it == list.scrollY.value } }
        assertTrue("${list.scrollY.value}", list.scrollY.value > 200f)
        // The text of the offset, and the stripes at the list's top and 99 dp under it.
        fun glide(): String {
            val screen = frames(10)
            val (left, top) = at
            return "${(box("glide") as? JGOTextBox)?.text?.value} ${(screen.getPixel(left + 150, top + 1) and 0xFF) / 25} ${(screen.getPixel(left + 150, top + 99) and 0xFF) / 25}"
        }
        for ((button, expected) in listOf(270f to "500.0 5 5", 320f to "0.0 0 0")) {
            drag(70f, button)
            TestScene.waitFor { glide() == expected }
            frames(20)
            assertEquals(expected, glide())
            if (compose && button == 270f) File("target/scroll-glide-compose.png").outputStream().use { frames(1).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test fun aFlickGlidesAndAnAnimateEndsAtItsTargetInTheViewLayout() = glideAndAnimate(compose = false)

    @Test fun aFlickGlidesAndAnAnimateEndsAtItsTargetInTheComposeLayout() = glideAndAnimate(compose = true)

    /** A text of a box's bgColor follows a handler's set_layer_property, as the box's drawn colour does. */
    private fun colourTextFollowsAHandler(compose: Boolean) {
        show("colours", compose)
        fun shown() = frames(10).let { screen -> "${(box("bg") as? JGOTextBox)?.text?.value} #%06X".format(screen.getPixel(at[0] + 150, at[1] + 100) and 0xFFFFFF) }
        assertEquals("bg: #E0E0E0 #E0E0E0", shown())
        drag(70f, 270f)
        TestScene.waitFor { shown() == "bg: #FFCCBC #FFCCBC" }
        File("target/colour-text-${if (compose) "compose" else "view"}.png").outputStream().use { frames(1).compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals("bg: #FFCCBC #FFCCBC", shown())
    }

    @Test fun aColourTextFollowsAHandlerInTheViewLayout() = colourTextFollowsAHandler(compose = false)

    @Test fun aColourTextFollowsAHandlerInTheComposeLayout() = colourTextFollowsAHandler(compose = true)

    @Test fun offsetsAreKeptInTheViewLayout() = scrollAndComeBack(compose = false)

    @Test fun offsetsAreKeptInTheComposeLayout() = scrollAndComeBack(compose = true)
}
