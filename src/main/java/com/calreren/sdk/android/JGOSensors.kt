/*
 * Detects device shakes from accelerometer readings and turns each one into either a shake-box
 * action or an expiration event. A lifecycle observer, set up at construction, resets the shake
 * state on every app start. It registers the shared listener once, and adds a step-counter
 * registration when the active property supports beacons. The listener folds magnitude changes
 * into a decaying accumulator and fires at most once per two seconds, only while the app is in the
 * foreground.
 */
package com.calreren.sdk.android

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.SceneExpirationBus
import app.core.ShakeBox
import app.util.observeValue
import com.calreren.sdk.box.params.JGOBoxType
import com.calreren.sdk.property.JGOPropertyManager
import kotlin.math.abs
import kotlin.math.sqrt

class JGOSensors(
    lifecycleEvents: AppCycleEvents,
    private val shakeMonitor: SceneExpirationBus,
    private val context: Context,
    private val propertyManager: JGOPropertyManager,
) {
    /**
     * Set on the first registration and never cleared in this class, so later app starts do not
     * register the listener again.
     */
    private var sensorRegistered = false
    private var beaconRegistered = false

    // Constants for shake detection
    companion object {
        /**
         * A shake fires when the absolute value of the accumulator reaches this value, measured in
         * m/s² of magnitude change.
         */
        private const val SHAKE_THRESHOLD = 12.0f
    }

    private var shakeAccumulator = 0f
    private var currentMagnitude = 0f
    private var previousMagnitude = 0f
    private var lastShakeTime = 0L

    private val sensorManager by lazy {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    private val shakeListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
        override fun onSensorChanged(event: SensorEvent?) {
            when (event?.sensor?.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    val (x, y, z) = event!!.values
                    previousMagnitude = currentMagnitude
                    // The magnitude includes gravity, so it is about 9.8 at rest. For example,
                    // with an accumulator of 5 and a new delta of 8, the result is 5*0.9+8 = 12.5,
                    // which fires. Steady readings let the total fade toward zero.
                    currentMagnitude = sqrt(x * x + y * y + z * z)

                    // Calculate the change in acceleration
                    val delta = currentMagnitude - previousMagnitude

                    // Use a decay factor on the accumulated change
                    shakeAccumulator = shakeAccumulator * 0.9f + delta

                    // Check if shake threshold is exceeded
                    if (abs(shakeAccumulator) >= SHAKE_THRESHOLD) {
                        // Shakes that arrive within 2000 ms of the last accepted one are dropped,
                        // so one vigorous shake yields a single event.
                        val currentTime = System.currentTimeMillis()
                        // Check time threshold
                        if (currentTime - lastShakeTime >= 2000) {
                            lastShakeTime = System.currentTimeMillis()
                            with(shakeMonitor) {
                                // This takes the first visible shake-type box in the current
                                // scene's tree. A missing scene or box gives null.
                                val shakeBox = sceneRoot.currentScene?.box?.treeFlow?.find {
                                    it.boxType == JGOBoxType.SHAKE && it.isVisibleInPager()
                                } as? ShakeBox
                                // In the background nothing is emitted, although the cooldown
                                // timestamp has already been updated.
                                if (appState.foreground) {
                                    // Without a visible shake box the shake is reported as an expiration event
                                    if (shakeBox == null) {
                                        expirations.emit(Unit)
                                    } else {
                                        shakeBox.shakeTrigger?.let { shakeActions ->
                                            shakeBox.params.context.animations.enqueueActionItem(
                                                shakeActions,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    init {
        lifecycleEvents.observeValue(object : AppCycleAdapter() {
            override fun onAppStarted() {
                shakeAccumulator = 0f
                // Seeding both magnitudes with standard gravity stops the first reading on a
                // resting device from producing a delta of about 9.8.
                currentMagnitude = SensorManager.GRAVITY_EARTH
                previousMagnitude = SensorManager.GRAVITY_EARTH

                if (!sensorRegistered) {
                    sensorRegistered = true
                    sensorManager.registerListener(
                        shakeListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_NORMAL
                    )
                }

                // This uses the same listener at the fastest rate and registers once, only if
                // beacons are supported at some app start.
                if (propertyManager.activeProperty.supportBeacon) {
                    if (!beaconRegistered) {
                        beaconRegistered = true
                        sensorManager.registerListener(
                            shakeListener,
                            sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER),
                            SensorManager.SENSOR_DELAY_FASTEST,
                        )
                    }
                }
            }
        })
    }
}
