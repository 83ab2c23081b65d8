package com.calreren.sdk.box

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.scene.SceneBackend

/** The stand-in's `boxes` scene, opened by a link from the running start scene, in the Compose main layout. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ComposeBoxesSceneTest {
    private val backend = SceneBackend.start(0, File("stubs/data/scenes"))

    @After fun stop() = backend.stop()

    @Test
    fun percentageBoxesAreLaidOutAndDrawnAsInTheViewLayout() {
        val (app, context) = openByLink("boxes", compose = true)
        val decor = app.get().window.decorView
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        fun box(id: String) = context.sceneRoot.currentScene?.takeIf { it.templateId.id == "boxes" }?.box?.treeFlow
            ?.firstOrNull { it.params.spec.boxId == id }
        // Robolectric lays Compose out when the window is drawn: a frame each 50 ms until the quarter has a size, and ten more.
        fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).also { decor.draw(Canvas(screen)) }
        val until = System.currentTimeMillis() + 30_000
        while ((box("quarter")?.width ?: 0f) == 0f && System.currentTimeMillis() < until) frame()
        repeat(10) { frame() }
        File("target/compose-boxes.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val at = IntArray(2).also { decor.findViewById<View>(android.R.id.content).getLocationInWindow(it) }
        // The quarter's place is in its half; each is drawn in its colour 4 dp in from its top left corner.
        assertEquals("half 160.0,24.0 128.0x94.0 ff90caf9, quarter 32.0,47.0 64.0x24.0 ff0d47a1",
            listOf("half" to 0f, "quarter" to 1f).joinToString { (id, inHalf) -> box(id)!!.let {
                val x = it.x + inHalf * box("half")!!.x + 4
                val y = it.y + inHalf * box("half")!!.y + 4
                "$id ${it.x},${it.y} ${it.width}x${it.height} " + Integer.toHexString(screen.getPixel(at[0] + x.toInt(), at[1] + y.toInt()))
            } })
    }
}
