package com.calreren.sdk.box

import actions.TestScene
import actions.ActionContext
import actions.suspendAction
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import app.bridge.SdkDelegate
import app.core.IncludeBox
import app.core.TextFieldBox
import app.interop.toSceneStackItem
import app.textfield.BaseBoxView
import com.calreren.app.MainActivity
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.network.models.JGOActionModel
import java.io.File
import java.nio.file.Files
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import stubs.scene.SceneBackend

/** Scene engine jobs on the started app: replicator updates, replace parent scene, scene prefetch, server headers, variable texts, screen size. */
@RunWith(RobolectricTestRunner::class)
class SceneJobsTest {
    private lateinit var backend: SceneBackend
    private val data = Files.createTempDirectory("scenes").toFile()
    private lateinit var context: ActionContext
    private val component get() = SdkDelegate.instance.component

    private fun waitFor(check: () -> Boolean) { TestScene.waitFor { check() } }

    private fun handler(from: JGOBox, vararg tokens: Any?) {
        var done = false
        component.actionQueue.run {
            enqueueActionItem(context.actionFactory.createAction(from, JGOActionModel(tokens.toList()), JGOCauseType.CT_BUTTON_PRESS)!!)
            enqueueActionItem(suspendAction { done = true })
        }
        waitFor { done }
    }

    private fun scene() = context.sceneRoot.currentScene!!
    private fun box(scene: JGOScene, id: String) = scene.box.treeFlow.first { it.params.spec.boxId == id }

    private fun open(id: String) {
        handler(box(scene(), "root"), "replace_root_scene", id)
        waitFor { scene().templateId.id == id }
    }

    /** Every later answer of the backend carries these headers. */
    private fun serverSends(headers: String) = File(data, "headers.json").writeText(headers)

    /** One request to the backend; its answer is handled and the actions it queued have run. */
    private fun aRequest() {
        var done = false
        component.actionQueue.enqueueActionItem(suspendAction { networkQueue.makeVariablesRequest(listOf("greeting")) })
        component.actionQueue.enqueueActionItem(suspendAction { component.actionQueue.enqueueActionItem(suspendAction { done = true }) })
        waitFor { done }
    }

    @Before fun start() {
        File("stubs/data/scenes").copyRecursively(data)
        backend = SceneBackend.start(0, data)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" }
        var done = false
        component.actionQueue.enqueueActionItem(suspendAction { context = this; done = true })
        waitFor { done && context.sceneRoot.currentScene?.templateId?.id == "home" }
    }

    @After fun stop() {
        backend.stop()
        data.deleteRecursively()
    }

    @Test
    fun replicatorMakesOneBoxPerItemOfItsDataOnceTheAppRuns() {
        // Items from the handler alone: the backend's served items would come again after it (a later variables fetch).
        File(data, "scenes/list.json").run { writeText(readText().replace("\"server\"", "\"none\"")) }
        open("list")
        val rows = box(scene(), "rows") as JGOReplicatorBox
        assertEquals(0, rows.replicants.size)
        handler(rows, "set_variable", "scene", "items", """["a","b","c"]""")
        waitFor { rows.replicants.size == 3 }
        assertEquals(listOf("a", "b", "c"), rows.replicants.map { it.params.replicantSpec.data })
    }

    @Test
    fun replaceParentSceneShowsTheSceneInTheIncludeBox() {
        open("detail")
        val include = box(scene(), "message") as IncludeBox
        waitFor { include.includedScene.value != null }
        val included = include.includedScene.value as JGOScene
        handler(box(included, "messageText"), "replace_parent_scene", "clock")
        waitFor { (include.includedScene.value as JGOScene).templateId.id == "clock" }
        assertEquals("clock", (include.includedScene.value as JGOScene).templateId.id)
        assertEquals("detail", scene().templateId.id)
    }

    @Test
    fun scenesTheStartSceneLeadsToArePrefetched() {
        val cache = component.lifecycle.templateCache
        val code = component.propertyManager.activePropertyCode
        waitFor { cache.getSceneTemplate(JGOSceneId("detail"), code) != null }
        assertNotNull(cache.getSceneTemplate(JGOSceneId("detail"), code))
    }

    @Test
    fun aRequiredUpgradeShowsItsSceneOnceAndStaysThere() {
        serverSends("""{"x-calreren-minimum-android-version": "9", "x-calreren-force-upgrade-scene": "message"}""")
        aRequest()
        waitFor { scene().templateId.id == "message" }
        aRequest() // answers that came while it loaded may have queued it again; those have run now
        val upgrade = scene()
        aRequest()
        assertSame(upgrade, scene())
    }

    @Test
    fun anUpgradeToATwoDigitMajorVersionShowsItsScene() {
        // The installed version is 3.2.211113: 10 is newer, though as text "10" sorts before it.
        serverSends("""{"x-calreren-minimum-android-version": "10", "x-calreren-force-upgrade-scene": "message"}""")
        aRequest()
        waitFor { scene().templateId.id == "message" }
        assertEquals("message", scene().templateId.id)
    }

    @Test
    fun aResetTheServerKeepsSendingEndsNoLaterSession() {
        serverSends("""{"x-calreren-reset": "r1"}""")
        aRequest()
        (box(scene(), "nameField") as TextFieldBox).setHint("7")
        handler(box(scene(), "loginButton"), "submit_form")
        waitFor { component.settings.sessionKey != null }
        aRequest()
        assertNotNull(component.settings.sessionKey)
    }

    @Test
    fun aStartSceneTheServerChangedWhileTheAppWasAwayIsShownWhenItComesBack() {
        component.lifecycle.pauseCalreren()
        File(data, "startup.json").run { writeText(readText().replace("\"startSceneId\": \"home\"", "\"startSceneId\": \"detail\"")) }
        component.lifecycle.resumeCalreren()
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "detail" }
        assertEquals("detail", toSceneStackItem(component.sceneStack)?.sceneId?.id)
    }

    @Test
    fun aResetFromTheServerEndsTheSession() {
        (box(scene(), "nameField") as TextFieldBox).setHint("7")
        handler(box(scene(), "loginButton"), "submit_form")
        waitFor { component.settings.sessionKey != null }
        assertNotNull(component.settings.sessionKey)
        serverSends("""{"x-calreren-reset": "r1"}""")
        aRequest()
        assertNull(component.settings.sessionKey)
    }

    /** The scene names `shaken`, which no one has set: a shake sets it, and the texts that read it follow. */
    @Test
    fun theTextsOfAnEnvironmentVariableFollowItOnceAShakeSetsIt() {
        File(data, "scenes/shake.json").writeText("""{"id": "shake", "last_modified": 1700000000, "ttl": 600,
          "variables": {"shaken": {"scope": "env", "source": "env", "type": "STRING"}},
          "root_box": {"type": "box", "boxId": "shakeRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            {"type": "shake", "boxId": "shaker", "actionHandler": ["set_variable", "environment", "shaken", "yes"]},
            {"type": "text", "boxId": "shakenText", "top": 40, "left": 20, "width": 320, "height": 40,
             "fgColor": "#202020", "fontSize": 22, "text": "^'Shaken: ' + env.vars.shaken"},
            {"type": "text", "boxId": "hint", "top": 90, "left": 20, "width": 320, "height": 40,
             "fgColor": "#1565C0", "fontSize": 18, "text": "Shake the phone", "visible": "^env.vars.shaken != 'yes'"}]}}""")
        assertNull(component.variableRepository.findVariable("shaken"))
        open("shake")
        waitFor { box(scene(), "hint").boundView != null }
        fun view(id: String) = (box(scene(), id).boundView as BaseBoxView<*, *>)
        val text = view("shakenText").view as TextView
        assertEquals("Shaken: ", text.text.toString())
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER).also { sensors.addSensor(it) }
        for (z in floatArrayOf(9.8f, 30f)) sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).build())
        waitFor { text.text.toString() == "Shaken: yes" && view("hint").content.visibility == View.GONE }
        assertEquals("Shaken: yes", text.text.toString())
        assertEquals(View.GONE, view("hint").content.visibility)
    }

    /** On a portrait screen the scene reads the screen's width as env.width and its height as env.height. */
    @Test @Config(qualifiers = "w360dp-h720dp")
    fun envWidthAndHeightAreTheScreensWidthAndHeight() {
        File(data, "scenes/size.json").writeText("""{"id": "size", "last_modified": 1700000000, "ttl": 600,
          "root_box": {"type": "box", "boxId": "sizeRoot", "bgColor": "#FFFFFF", "width": "100%", "height": "100%", "children": [
            {"type": "text", "boxId": "sizeText", "top": 40, "left": 20, "width": 320, "height": 40,
             "fgColor": "#202020", "fontSize": 22, "text": "^env.width + ' x ' + env.height"}]}}""")
        open("size")
        waitFor { box(scene(), "sizeText").boundView != null }
        val text = (box(scene(), "sizeText").boundView as BaseBoxView<*, *>).view as TextView
        assertEquals("360.0 x 720.0", text.text.toString())
    }
}
