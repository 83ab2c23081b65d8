package com.calreren.sdk.actiondata

import actions.TestScene
import actions.Action
import actions.ActionContext
import actions.suspendAction
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import app.bridge.SdkDelegate
import app.core.TextFieldBox
import app.core.VariableKey
import app.interop.toSceneStackItem
import app.layout.DialogQueue
import app.layout.DialogRequest
import app.util.JGODate
import app.util.ObserverSet
import app.util.observe
import com.calreren.app.MainActivity
import com.calreren.sdk.infra.JGOAndroidSoundPoolFactory
import com.calreren.sdk.monitor.JGOVariableValueType
import com.calreren.sdk.network.JGOAndroidEagerFileCache
import com.calreren.sdk.network.JGOEagerFileCache
import com.calreren.sdk.property.JGOProperty
import com.calreren.sdk.property.PropertyCode
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.network.models.JGOActionModel
import com.calreren.sdk.parsers.JGOTreeObjectLookup
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.scene.SceneBackend

/** Box handlers as the server sends them: tokens -> ActionFactory -> JGOAD* action, run on the queue of the started app. */
@RunWith(RobolectricTestRunner::class)
class HandlerActionsTest {

    private lateinit var backend: SceneBackend
    private lateinit var context: ActionContext
    private lateinit var activity: MainActivity
    private val shown = mutableListOf<Any>()
    private var answer: (DialogRequest<*>) -> Unit = {}

    private fun waitFor(check: () -> Boolean) { TestScene.waitFor { check() } }

    private fun runQueued(action: Action) {
        var done = false
        SdkDelegate.instance.component.actionQueue.run {
            enqueueActionItem(action)
            enqueueActionItem(suspendAction { done = true })
        }
        waitFor { done }
    }

    private fun box(id: String): JGOBox = context.sceneRoot.currentScene!!.box.treeFlow.first { it.params.spec.boxId == id }

    private fun handler(from: String, vararg tokens: Any?) = runQueued(
        context.actionFactory.createAction(box(from), JGOActionModel(tokens.toList()), JGOCauseType.CT_BUTTON_PRESS)!!)

    private fun text(id: String) = JGOTreeObjectLookup.getNodeAttribute(box(id), "text")

    @Before fun start() {
        backend = SceneBackend.start(0)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val component = SdkDelegate.instance.component
        waitFor { toSceneStackItem(component.sceneStack)?.sceneId?.id == "home" }
        runQueued(suspendAction { context = this })
        waitFor { context.sceneRoot.currentScene?.templateId?.id == "home" }
        // (the queue field read through reflection: Kotlin 2.2's test compile fails on its Java wildcard type)
        @Suppress("UNCHECKED_CAST")
        (DialogQueue::class.java.getField("queue").get(context.dialogs) as ObserverSet<DialogRequest<*>>)
            .observe { shown.add(it); answer(it) }
    }

    @After fun stop() = backend.stop()

    @Test
    fun setVariableWritesTheEnvironmentAndTheSceneScope() {
        handler("root", "set_variable", "environment", "nickname", "Ann")
        handler("root", "set_variable", "scene", "note", "^'a' + 'b'")
        assertEquals("Ann", context.variableRepository.findVariable("nickname")!!.currentValue())
        val key = VariableKey.forScene("note", context.sceneRoot.currentScene!!.templateId)
        assertEquals("ab", context.variableRepository.getVariable(key)!!.currentValue())
    }

    @Test
    fun setLayerPropertyChangesTheTargetBox() {
        handler("root", "set_layer_property", "^scene.boxesById.title", "text", "Hello")
        assertEquals("Hello", text("title"))
    }

    @Test
    fun expandoClosesTheTargetBox() {
        fun height() = (JGOTreeObjectLookup.getNodeAttribute(box("detailButton"), "intrinsicHeight") as Number).toFloat()
        assertTrue(height() > 0f)
        handler("root", "expando", "vertical", "close", "^scene.boxesById.detailButton")
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); height() == 0f }
        assertEquals(0f, height())
    }

    @Test
    fun invokeRunsAnotherBoxsHandlerButNotItsOwn() {
        // Invoke keys use box names; the stand-in's scenes give ids only.
        listOf("root", "detailButton").forEach { box(it).params.spec.name = it }
        handler("detailButton", "invoke_handler", "^scene.boxesById.detailButton")
        assertEquals("home", toSceneStackItem(context.sceneStack)?.sceneId?.id)
        handler("root", "invoke_handler", "^scene.boxesById.detailButton")
        waitFor { toSceneStackItem(context.sceneStack)?.sceneId?.id == "detail" }
        assertEquals("detail", toSceneStackItem(context.sceneStack)?.sceneId?.id)
    }

    @Test
    fun listPickerWritesTheChosenValueToTheTargetAndTheLabelToTheListBox() {
        answer = { (it as? DialogRequest.ListPickerRequest)?.result?.complete(1) }
        handler("root", "select_item", listOf(listOf("Small", "S"), listOf("Large", "L")), "^scene.boxesById.title",
            "text", "^scene.boxesById.subtitle", "text", "^scene.boxesById.title", "text")
        assertEquals("L", text("subtitle"))
        assertEquals("Large", text("title"))
    }

    @Test
    fun datePickerWritesTheChosenDateInItsFormat() {
        answer = { (it as? DialogRequest.DatePickerRequest)?.result?.complete(JGODate(2027, 3, 14)) }
        handler("root", "pick_date", "date", null, null, null, "^scene.boxesById.subtitle", "text", "Y-m-d")
        assertEquals("2027-03-14", text("subtitle"))
    }

    @Test
    fun intentsWithoutTheirInputShowAnErrorOrLaunchNothing() {
        val app = RuntimeEnvironment.getApplication()
        answer = { (it as? DialogRequest.MessageRequest)?.result?.complete(Unit) }
        handler("root", "add_to_calendar", "Doors open")
        assertTrue(shown.single() is DialogRequest.MessageRequest)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        handler("root", "tel", " ")
        handler("root", "http", "")
        assertEquals(null, shadowOf(app).nextStartedActivity)
        handler("root", "tel", "5551234")
        assertEquals(Intent.ACTION_DIAL, shadowOf(app).nextStartedActivity?.action)
    }

    @Test
    fun submitPostsTheEnteredFieldAndRunsItsSuccessHandler() {
        (box("nameField") as TextFieldBox).setHint("7")
        handler("loginButton", "submit_form")
        waitFor { toSceneStackItem(context.sceneStack)?.sceneId?.id == "detail" }
        assertEquals("detail", toSceneStackItem(context.sceneStack)?.sceneId?.id)
        assertEquals("7", context.variableRepository.findVariable("playerId")?.currentValue())
    }

    @Test
    fun scansRunTheirNextActionWithTheScannedValue() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        fun scan(extra: String, value: String, vararg tokens: Any?): Any? {
            SdkDelegate.instance.component.actionQueue.enqueueActionItem(context.actionFactory.createAction(box("root"),
                JGOActionModel(tokens.toList()), JGOCauseType.CT_BUTTON_PRESS)!!)
            waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val scanner = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra(extra, value))
            runQueued(suspendAction { })
            return context.variableRepository.findVariable("code")?.currentValue()
        }
        assertEquals("ABC", scan("SCAN_RESULT", "ABC", "qr_scan", "set_variable", "environment", "code", "QR_SCAN_VALUE"))
        assertEquals("4111", scan("scan_result", "4111", "card_scan", "[0-9]+", "set_variable", "environment", "code", "scan_value"))
    }

    @Test
    fun serverSentEventsBringTheServersValueOfAVariable() {
        handler("root", "set_variable", "environment", "nickname", "Ann")
        (URL(backend.baseUrl() + "/submit").openConnection() as HttpURLConnection).run {
            doOutput = true
            outputStream.use { it.write("fields=%7B%22nickname%22%3A%22Zed%22%7D".toByteArray()) }
            inputStream.use { it.readBytes() }
        }
        handler("root", "sse", "/events")
        waitFor { context.variableRepository.findVariable("nickname")?.currentValue() == "Zed" }
        assertEquals("Zed", context.variableRepository.findVariable("nickname")?.currentValue())
    }

    @Test
    fun aForbiddenAnswerLogsOut() {
        val patron = context.variableRepository.createEnvVariable("patronId", JGOVariableValueType.StringValueType.INSTANCE, "42")
        answer = { (it as? DialogRequest.MessageRequest)?.result?.complete(Unit) }
        handler("root", "replace_root_scene", "account")
        waitFor { patron.currentValue() == null }
        assertEquals(null, patron.currentValue())
        assertEquals("home", toSceneStackItem(context.sceneStack)?.sceneId?.id)
    }

    @Test
    fun changePropertySwitchesToAKnownPropertyOnly() {
        context.properties.allProperties[PropertyCode("vegas")] = JGOProperty("vegas", "other-key")
        handler("root", "change_property", "nowhere")
        assertEquals("rwlv", context.properties.activePropertyCode.code)
        handler("root", "change_property", "vegas")
        assertEquals("vegas", context.properties.activePropertyCode.code)
    }

    @Test
    fun promptForServicesAsksForTheCamera() {
        SdkDelegate.instance.component.actionQueue.enqueueActionItem(context.actionFactory.createAction(box("root"),
            JGOActionModel(listOf("prompt_for_services", "camera")), JGOCauseType.CT_BUTTON_PRESS)!!)
        waitFor { shadowOf(activity).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun animateMovesTheAttributeToItsTarget() {
        fun opacity() = (JGOTreeObjectLookup.getNodeAttribute(box("title"), "opacity") as Number).toFloat()
        handler("root", "animate", "^scene.boxesById.title", "opacity", 0.25, 200)
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); opacity() == 0.25f }
        assertEquals(0.25f, opacity())
    }

    @Test
    fun playAudioStartsTheCachedFile() {
        val file = (context.fileCache as JGOAndroidEagerFileCache).getFileForName("chime", JGOEagerFileCache.Scope.AUDIO)
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(64))
        handler("root", "play_audio", "chime")
        val pool = (context.sceneRoot.currentScene!!.audioPlayer.soundPlayer as JGOAndroidSoundPoolFactory.AndroidSoundPool).pool
        if (!shadowOf(pool).wasPathPlayed(file.absolutePath)) shadowOf(pool).notifyPathLoaded(file.absolutePath, true)
        assertTrue(shadowOf(pool).wasPathPlayed(file.absolutePath))
    }
}
