package com.calreren.sdk.box

import actions.ActionContext
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.View
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.scene.SceneBackend

/** Radial gradient boxes with no radius (farthest-corner), of a fixed and a percentage size, on the started app's screen, in both main layouts. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RadialGradientBoxTest {
    private lateinit var backend: SceneBackend
    private lateinit var context: ActionContext
    private val data = Files.createTempDirectory("scenes").toFile()

    @Before fun start() {
        File("stubs/data/scenes").copyRecursively(data)
        File(data, "scenes/glow.json").writeText("""{"id": "glow", "last_modified": 1700000000, "ttl": 600, "root_box":
            {"type": "box", "boxId": "glowRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
              {"type": "radial_gradient", "boxId": "glow", "top": 20, "left": 20, "width": 80, "height": 80},
              {"type": "radial_gradient", "boxId": "wide", "top": 120, "left": 20, "width": "50%", "height": "15%"}]}}""")
        backend = SceneBackend.start(0, data)
    }

    @After fun stop() {
        backend.stop()
        data.deleteRecursively()
    }

    /**
     * Opens the scene in the chosen main layout; each box is drawn white in its centre to black at its corner: the fixed one
     * on the first frame that lays both out, both on the frame after (written to target/). A percentage box has no radius
     * until it is laid out, so in Compose that first frame draws it without its gradient.
     */
    private fun assertDrawnWhiteToBlack(compose: Boolean) {
        // The app runs its start scene and a link opens the scene; as a device draws each frame, the window is drawn after
        // each step of the main looper (Robolectric lays Compose out when drawn) until the boxes have been laid out.
        val (app, opened) = openByLink("glow", compose)
        context = opened
        val decor = app.get().window.decorView
        fun boxes() = context.sceneRoot.currentScene?.takeIf { it.templateId.id == "glow" }?.box?.treeFlow
            ?.filterIsInstance<RadialGradientBox>().orEmpty()
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val looper = shadowOf(Looper.getMainLooper())
        val until = System.currentTimeMillis() + 30_000
        do {
            if (looper.isIdle) { Thread.sleep(1); SystemClock.sleep(1) } else looper.runOneTask()
            decor.draw(Canvas(screen))
        } while (boxes().count { it.width > 0f } < 2 && System.currentTimeMillis() < until)
        // Each box's centre, and its corner 2 px in (1 px a dp here).
        val at = IntArray(2).also { decor.findViewById<View>(android.R.id.content).getLocationInWindow(it) }
        val assertDrawn = { box: JGOBox ->
            val centre = screen.getPixel((at[0] + box.x + box.width / 2).toInt(), (at[1] + box.y + box.height / 2).toInt())
            val corner = screen.getPixel((at[0] + box.x + 2).toInt(), (at[1] + box.y + 2).toInt())
            assertTrue(Integer.toHexString(centre), Color.red(centre) > 200)
            assertTrue(Integer.toHexString(corner), Color.red(corner) < 60)
        }
        assertDrawn(boxes().first())
        // The frames the layout asked for run now (a frame left scheduled would stall Compose's static dispatcher later).
        looper.idleFor(Duration.ofMillis(100))
        decor.draw(Canvas(screen))
        File("target/radial-gradient-${if (compose) "compose" else "view"}.png").outputStream().use {
            screen.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        boxes().forEach(assertDrawn)
    }

    @Test
    fun aDefaultRadiusCoversTheBoxInTheViewLayout() = assertDrawnWhiteToBlack(compose = false)

    @Test
    fun aDefaultRadiusCoversTheBoxInTheComposeLayout() = assertDrawnWhiteToBlack(compose = true)
}
