package com.calreren.sdk.infra

import actions.TestScene
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import app.actiondata.createSceneKey
import app.bridge.SdkDelegate
import app.interop.toSceneStackItem
import com.calreren.app.MainActivity
import com.calreren.sdk.actiondata.JGOADReplaceRootScene
import com.calreren.sdk.actiondata.JGOCauseType
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.integration.synkros.JGOSynkrosService
import com.calreren.sdk.monitor.JGOVariableValueType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration
import stubs.scene.SceneBackend

/**
 * The main activity's steps set the app's state flags (the lifecycle keeps them in AppStateHolder),
 * and the flags' readers follow: the expiration monitor, shake detection, the NFC card service and timer boxes.
 */
@RunWith(RobolectricTestRunner::class)
class AppLifecycleStateTest {
    private lateinit var backend: SceneBackend
    private lateinit var activity: ActivityController<MainActivity>
    private val component get() = SdkDelegate.instance.component

    @Before fun start() {
        backend = SceneBackend.start(0)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { rootScene() == "home" }
    }

    @After fun stop() = backend.stop()

    private fun rootScene() = toSceneStackItem(component.sceneStack)?.sceneId?.id

    private fun waitFor(check: () -> Boolean) { TestScene.waitFor { check() } }

    @Test
    fun anInvalidatedRootSceneIsFetchedAgainOnceThePausedAppResumes() {
        val cache = component.lifecycle.templateCache
        val code = component.propertyManager.activePropertyCode
        fun fetched() = cache.getSceneTemplate(JGOSceneId("home"), code)!!.lastFetched
        activity.pause().stop()
        cache.invalidate(code, setOf(JGOSceneId("home")))
        val before = fetched()

        activity.start().resume()
        waitFor { fetched() > before }
        assertTrue(fetched() > before)
    }

    @Test
    fun aShakeIsReportedOnlyWhileTheAppIsInFront() {
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        var expired = 0
        component.sceneExpirationBus.expirationEvents.subscribe { expired++ }
        fun jolt() = floatArrayOf(9.8f, 35f).forEach {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, it)).build())
        }

        activity.pause().stop()
        jolt()
        assertEquals(0, expired)
        activity.start().resume()
        Thread.sleep(2_000) // the cooldown after the jolt in the background
        jolt()
        assertEquals(1, expired)
    }

    @Test
    fun theCardServiceOpensTheSceneInPlaceOnlyWhileTheAppIsActive() {
        component.variableRepository.getOrCreateVariable("synkros_custom_params",
            JGOVariableValueType.StringValueType.INSTANCE, """{"carddata": "4417", "sceneid": "detail"}""")
        val service = Robolectric.setupService(JGOSynkrosService::class.java)
        val readBlock5 = byteArrayOf(0x00, 0xb0.toByte(), 0x00, 0x05, 0x0f)
        val started = shadowOf(RuntimeEnvironment.getApplication())

        activity.pause()
        service.processCommandApdu(readBlock5, null)
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)
        activity.resume()
        service.processCommandApdu(readBlock5, null)
        waitFor { rootScene() == "detail" }
        assertEquals("detail", rootScene())
        assertNull(started.nextStartedActivity)
    }

    @Test
    fun aTimerBoxFiresOnlyWhileTheAppIsResumed() {
        val variables = component.variableRepository
        activity.pause()
        component.actionQueue.enqueueActionItem(
            JGOADReplaceRootScene(JGOCauseType.CT_BUTTON_PRESS, createSceneKey(JGOSceneId("timer"), null)))
        waitFor { component.appViewModel.sceneNavigator.sceneRoot.currentScene?.templateId?.id == "timer" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the timer's 0.2 s are long over
        assertNull(variables.getValue("timerFired"))

        activity.resume()
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); variables.getValue("timerFired") != null }
        assertEquals("yes", variables.getValue("timerFired"))
    }
}
