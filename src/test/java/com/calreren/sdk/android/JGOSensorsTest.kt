package com.calreren.sdk.android

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import app.bridge.SdkDelegate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

/** Shake detection, started with the app: a jolt in the foreground with no shake box expires the scene, once per two seconds. */
@RunWith(RobolectricTestRunner::class)
class JGOSensorsTest {
    @Test
    fun aJoltExpiresTheSceneOnce() {
        val app = RuntimeEnvironment.getApplication()
        val component = SdkDelegate.instance.component
        val sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        component.appState.foreground = true
        var expired = 0
        component.sceneExpirationBus.expirationEvents.subscribe { expired++ }

        for (z in floatArrayOf(9.8f, 30f, 9.8f, 35f)) {
            sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, z)).build())
        }
        assertEquals(1, expired)
    }
}
