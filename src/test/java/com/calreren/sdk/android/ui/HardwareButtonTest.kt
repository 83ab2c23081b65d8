package com.calreren.sdk.android.ui

import actions.TestScene
import app.bridge.SdkDelegate
import app.interop.toSceneStackItem
import com.calreren.app.MainActivity
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.scene.SceneBackend

/** The back key runs the shown scene's hardware-button box instead of leaving the screen. */
@RunWith(RobolectricTestRunner::class)
class HardwareButtonTest {
    private var backend: SceneBackend? = null
    private val data = Files.createTempDirectory("scenes").toFile()

    @After fun stop() {
        backend?.stop()
        data.deleteRecursively()
    }

    @Test
    fun backRunsTheHardwareButtonBoxOfTheScene() {
        // The backend's scenes, the start scene given a hardware-button box.
        File("stubs/data/scenes").copyRecursively(data)
        val home = File(data, "scenes/home.json")
        home.writeText(home.readText().replaceFirst("\"children\": [",
            "\"children\": [{\"type\": \"hardwarebutton\", \"boxId\": \"back\", \"actionHandler\": [\"set_variable\", \"environment\", \"back\", \"pressed\"]},"))
        backend = SceneBackend.start(0, data)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val component = SdkDelegate.instance.component
        assertTrue(TestScene.waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" })
        val back = { component.variableRepository.findVariable("back")?.currentValue() }
        activity.onBackPressed()
        // The variable can stand empty before the handler runs: wait for its value itself.
        assertTrue(TestScene.waitFor { back() == "pressed" })
        assertFalse(activity.isFinishing)
    }
}
