package com.calreren.sdk.box

import actions.ActionContext
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import java.io.File
import java.nio.file.Files
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.scene.SceneBackend

/**
 * A test of scenes of its own on the started app's screen: [writeScenes] adds them to a copy of the stand-in's data,
 * which the scene backend stand-in serves; [open] starts the app and opens one by a link.
 */
abstract class SceneScreenTest {
    private lateinit var backend: SceneBackend
    protected lateinit var context: ActionContext
    protected lateinit var activity: Activity
    protected val data: File = Files.createTempDirectory("scenes").toFile()

    /** Writes the test's scenes into data's scenes folder. */
    protected abstract fun writeScenes()

    @Before fun startBackend() {
        File("stubs/data/scenes").copyRecursively(data)
        writeScenes()
        backend = SceneBackend.start(0, data)
    }

    @After fun stopBackend() {
        backend.stop()
        data.deleteRecursively()
    }

    /** Starts the app in the chosen main layout and opens [sceneId] by a link. */
    protected fun open(sceneId: String, compose: Boolean) = openByLink(sceneId, compose).also { (app, opened) ->
        activity = app.get()
        context = opened
    }

    /** The box of the current scene with the given boxId, or null. */
    protected fun box(id: String) = context.sceneRoot.currentScene?.box?.treeFlow?.firstOrNull { it.params.spec.boxId == id }

    /** Runs [count] frames of 50 ms, drawing the window after each (Robolectric lays Compose out when it is drawn). */
    protected fun frames(count: Int): Bitmap {
        val decor = activity.window.decorView
        val screen = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        repeat(count) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); decor.draw(Canvas(screen)) }
        return screen
    }
}
