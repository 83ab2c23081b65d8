package com.calreren.sdk.box

import actions.TestScene
import android.graphics.Bitmap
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

/**
 * Children placed in 300x60 boxes and row flexes, and boxes scrolling their taller or wider content, on the started
 * app's screen in both main layouts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h720dp")
class ScrollBoxLayoutTest : SceneScreenTest() {
    override fun writeScenes() {
        fun parent(id: String, top: Int, kind: String = "box", more: String = "", children: String, left: Int = 0) =
            """{"type": "$kind", "boxId": "$id", "top": $top, "left": $left, "width": 300, "height": 60, "bgColor": "#DDDDDD"$more, "children": [$children]}"""
        fun child(id: String, size: String, more: String = "") =
            """{"type": "box", "boxId": "$id"$size${if (id.isEmpty()) "" else ", \"bgColor\": \"#00796B\""}$more}"""
        val row = """, "direction": "row""""
        // Red content over blue, or red beside blue: a scroll of 100 dp down or right shows blue where red was.
        val tall = """{"type": "box", "width": 300, "height": 200, "children": [${child("", """, "width": 300, "height": 60, "bgColor": "#FF0000"""")},
            ${child("", """, "top": 60, "width": 300, "height": 140, "bgColor": "#0000FF"""")}]}"""
        val wide = """{"type": "box", "width": 600, "height": 60, "children": [${child("", """, "width": 300, "height": 60, "bgColor": "#FF0000"""")},
            ${child("", """, "left": 300, "width": 300, "height": 60, "bgColor": "#0000FF"""")}]}"""
        File(data, "scenes/sizes.json").writeText("""{"id": "sizes", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "sizesRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            ${parent("p1", 0, children = child("fillWidth", """, "width": "100%", "height": 40"""))},
            ${parent("p2", 62, children = child("fillHeight", """, "width": 200, "height": "100%""""))},
            ${parent("p3", 124, children = child("fill", """, "width": "100%", "height": "100%""""))},
            ${parent("p4", 186, children = child("auto", """, "width": "auto", "height": "auto"""", """, "children": [${child("inner", """, "top": 5, "left": 5, "width": 120, "height": 20""")}]"""))},
            ${parent("p5", 248, "nonscrollingflex", row, child("grow1", "", """, "grow": 1""") + "," + child("grow2", "", """, "grow": 2"""))},
            ${parent("p6", 310, "nonscrollingflex", row, child("rowFill", """, "width": "100%", "height": 40"""))},
            ${parent("p7", 372, "nonscrollingflex", row, child("grown", """, "width": 50, "height": 40, "grow": 1""") + "," + child("fixed", """, "width": 50, "height": 40"""))},
            ${parent("p8", 434, children = child("half", """, "width": "50%", "height": "50%""""))},
            ${parent("vertical", 0, children = tall, left = 320)},
            ${parent("horizontal", 70, left = 320, more = """, "scrollDirection": "horizontal"""", children = wide)},
            ${parent("still", 140, left = 320, more = """, "scrollable": false""", children = tall)},
            ${parent("wideFill", 210, left = 320, more = """, "scrollDirection": "horizontal"""", children = child("scrollFill", """, "width": "100%", "height": 40"""))}]}}""")
    }

    /** Opens the scene in the chosen main layout by a link on the running app and runs the main looper until it is laid out. */
    private fun open(compose: Boolean) {
        open("sizes", compose)
        TestScene.waitFor { (box("half")?.width ?: 0f) > 0f }
        frames(10)
    }

    private fun sizes(vararg ids: String) = ids.joinToString { id -> box(id)!!.let { "$id ${it.width}x${it.height}" } }

    /** A row's default align STRETCH gives each child the row's height, a given height too; a horizontally scrolling box's 100% child is as wide as the box. */
    private fun assertChildrenFillTheirParents() = assertEquals(
        "fillWidth 300.0x40.0, fillHeight 200.0x60.0, fill 300.0x60.0, auto 125.0x25.0, grow1 100.0x60.0, grow2 200.0x60.0, " +
            "rowFill 300.0x60.0, grown 250.0x60.0, fixed 50.0x60.0, half 150.0x30.0, scrollFill 300.0x40.0",
        sizes("fillWidth", "fillHeight", "fill", "auto", "grow1", "grow2", "rowFill", "grown", "fixed", "half", "scrollFill"))

    /** The colour at the middle of each scrolling box after a finger drags 100 dp up over the first and third, and left over the second. */
    private fun dragEachScrollingBox(compose: Boolean): String {
        val at = IntArray(2).also { activity.findViewById<View>(android.R.id.content).getLocationInWindow(it) }
        val decor = activity.window.decorView
        fun drag(x: Float, y: Float, dx: Float, dy: Float) {
            val t = SystemClock.uptimeMillis()
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            for (i in 1..20) {
                decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L, MotionEvent.ACTION_MOVE, x + dx * i / 20, y + dy * i / 20, 0))
                frames(1)
            }
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        }
        for ((top, horizontal) in listOf(0 to false, 70 to true, 140 to false)) {
            drag(at[0] + 570f, at[1] + top + 55f, if (horizontal) -100f else 0f, if (horizontal) 0f else -100f)
        }
        val screen = frames(20)
        File("target/scroll-box-layout-${if (compose) "compose" else "view"}.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return listOf(0, 70, 140).joinToString { top -> Integer.toHexString(screen.getPixel(at[0] + 600, at[1] + top + 30)) }
    }

    @Test
    fun childrenFillTheirParentsAndBoxesScrollAsTheyAreToldInTheViewLayout() {
        open(compose = false)
        assertChildrenFillTheirParents()
        assertEquals("ff0000ff, ff0000ff, ffff0000", dragEachScrollingBox(compose = false))
    }

    @Test
    fun childrenFillTheirParentsAndBoxesScrollAsTheyAreToldInTheComposeLayout() {
        open(compose = true)
        assertChildrenFillTheirParents()
        assertEquals("ff0000ff, ff0000ff, ffff0000", dragEachScrollingBox(compose = true))
    }
}
