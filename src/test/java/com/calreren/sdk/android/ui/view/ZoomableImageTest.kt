package com.calreren.sdk.android.ui.view

import actions.TestScene
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.bridge.SdkDelegate
import app.core.FixedLayoutSpec
import app.core.ZoomableImageBox
import app.textfield.ZoomableImageLayout
import com.calreren.app.MainActivity
import com.calreren.sdk.android.ui.LayoutUtils
import com.calreren.sdk.box.JGOScene
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOZoomableImageBoxState
import com.calreren.sdk.parsers.JGOJsonSerialization
import java.io.File
import java.nio.file.Files
import java.time.Duration
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.scene.SceneBackend

/** A zoomable image box of a scene, drawn by the View renderer: its view, image, size, kept pan and zoom, tap. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ZoomableImageTest {
    private lateinit var backend: SceneBackend

    @Before fun start() { backend = SceneBackend.start(0) }
    @After fun stop() = backend.stop()

    @Test
    fun aRestoredZoomableImageShowsItsImageAtItsKeptPanAndZoomAndATapRunsItsHandler() {
        val json = """{"id":"zoom","last_modified":1,"ttl":60,"root_box":{"type":"box","boxId":"root","children":[{"type":"image",
            "boxId":"photo","name":"photo","zoomable":true,"imgSrc":"${backend.baseUrl()}/images/400x200.png","width":200,"height":200,
            "pressable":true,"pressHandler":["set_variable","environment","tapped","yes"]}]}}"""
        val context = TestScene.context()
        val id = JGOSceneId("zoom")
        // The scene comes back with the pan and zoom the box had (as after going back to it).
        val scene = JGOScene(context.templateCache.storeSceneTemplate(id,
            JGOJsonSerialization.JSON_FORMAT.parseToJsonElement(json) as JsonObject), id, null, context.rootRenderer.appConfig,
            FixedLayoutSpec(100f, TestScene.app().appViewModel.viewportVariables), mapOf("photo" to JGOZoomableImageBoxState(-40f, 25f, 0.75f)))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        val viewport = SdkDelegate.instance.display.viewport
        LayoutUtils.createAndAddLayout(scene.box, parent, viewport, -1)

        val box = scene.box.childBoxes.single() as ZoomableImageBox
        val view = (box.boundView as ZoomableImageLayout).view
        val canvas = Canvas(Bitmap.createBitmap(viewport.dpToPx(200), viewport.dpToPx(200), Bitmap.Config.ARGB_8888))
        // The kept zoom waits (re-posted) until the image is in; run the looper a task at a time meanwhile.
        val until = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < until && !(view.isReady && view.scale == viewport.dpToPxFloat(0.75f))) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            view.draw(canvas)
            Thread.sleep(5)
        }
        assertEquals(400, box.naturalWidth.value)
        assertEquals(200, box.naturalHeight.value)
        assertEquals(viewport.dpToPxFloat(0.75f), view.scale, 0.001f)
        val origin = view.sourceToViewCoord(0f, 0f)!!
        assertEquals(viewport.dpToPx(-40).toFloat(), origin.x, 0.5f)
        assertEquals(viewport.dpToPx(25).toFloat(), origin.y, 0.5f)

        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50f, 50f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val tapped = { context.variableRepository.findVariable("tapped")?.currentValue() }
        while (System.currentTimeMillis() < until && tapped() != "yes") {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("yes", tapped())
    }

    @Test
    fun theZoomableImageOfAServedSceneShowsTheImageTheScenesPreloadFetched() {
        // The backend's scenes, the start scene given a zoomable image (its preload fetches the image first).
        val data = Files.createTempDirectory("scenes").toFile()
        File("stubs/data/scenes").copyRecursively(data)
        backend.stop()
        backend = SceneBackend.start(0, data)
        val home = File(data, "scenes/home.json")
        home.writeText(home.readText().replaceFirst("\"children\": [", """"children": [{"type": "image", "boxId": "photo",
            "zoomable": true, "top": 380, "left": 200, "width": 120, "height": 80, "imgSrc": "${backend.baseUrl()}/images/120x80.png"},"""))
        val decor = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        val canvas = Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888))
        val box = { TestScene.context().sceneRoot.currentScene?.box?.treeFlow?.firstOrNull { it.params.spec.boxId == "photo" } }
        // The image reaches the view, which reads its size once drawn.
        TestScene.waitFor { decor.draw(canvas); (box() as ZoomableImageBox?)?.naturalWidth?.value == 120 }
        assertEquals(120, (box() as ZoomableImageBox).naturalWidth.value)
        data.deleteRecursively()
    }
}
