/*
 * Tracks Bluetooth power state and suspends callers until Bluetooth or high-accuracy location is
 * turned on, using the foreground activity to show the system dialogs. Each suspending request
 * stores its coroutine in the single `continuation` field, launches a system activity or Play
 * services resolution, and is resumed by the `resumedListeners` subscriber, which routes results
 * by request code and re-reads the current state. When location cannot be resolved through Play
 * services, the companion's manual prompt takes over. Independently, a broadcast receiver and app
 * lifecycle callbacks keep the `bluetooth_status` repository variable current.
 */
package com.calreren.sdk.infra

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.location.LocationManager
import app.bridge.ActivityInteractor
import app.bridge.AppCycleEvents
import app.bridge.AppCycleAdapter
import app.bridge.SystemSettings
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.calreren.sdk.box.JGOVariableRepository
import com.calreren.sdk.monitor.JGOVariableValueType
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import app.util.observeValue
import app.bridge.LocationSettingsPrompt
import kotlin.coroutines.resume

internal class JGOAndroidSystemSettings(
    appContext: Application,
    private val activityInteractor: ActivityInteractor,
    repository: JGOVariableRepository,
    appCycleEvents: AppCycleEvents,
    @JvmField val logger: JGOLogger
) : SystemSettings {

    /**
     * Shared slot for the one pending request, used by both Bluetooth and location flows and by
     * the companion prompt; whoever resumes it must also set it back to null so a later request
     * can claim it.
     */
    @JvmField var continuation: CancellableContinuation<Boolean>? = null
    /**
     * Starts as "unknown" and is overwritten by the first `updateBluetoothStatus()` call at the
     * end of `init`.
     */
    private val bluetoothStatus = repository.createInstanceVariable(
        name = "bluetooth_status",
        type = JGOVariableValueType.StringValueType.INSTANCE,
        initialValue = "unknown"
    )

    init {
        // Routes activity results by request code; codes not listed here are ignored, so each
        // launch below must use one of the companion's distinct codes.
        activityInteractor.resumedListeners.subscribe { result ->
            when (result.requestCode) {
                REQUEST_CODE_BLUETOOTH -> {
                    // The result code is ignored; the adapter is queried again, so the caller gets
                    // true only if Bluetooth is actually on now.
                    continuation?.resume(BluetoothAdapter.getDefaultAdapter()?.isEnabled == true)
                    continuation = null
                }
                REQUEST_CODE_LOCATION -> {
                    when (result.resultCode) {
                        Activity.RESULT_OK -> {
                            logger.debug(SYSTEM_SETTINGS_TAG) {
                                "awaitHighAccuracyLocationEnabled(): User finished resolution request"
                            }
                            // RESULT_OK is not trusted alone; both providers are re-checked, so a
                            // dialog accepted while one provider stays off still yields false.
                            continuation?.resume(isHighAccuracyLocationEnabled())
                            continuation = null
                        }
                        Activity.RESULT_CANCELED -> {
                            logger.debug(SYSTEM_SETTINGS_TAG) {
                                "awaitHighAccuracyLocationEnabled(): User cancelled resolution request"
                            }
                            continuation?.resume(false)
                            continuation = null
                        }
                        else -> {
                            logger.reportError(
                                IllegalArgumentException(
                                    "Unexpected resultCode from location settings ${result.resultCode}"
                                )
                            )
                            continuation?.resume(false)
                            continuation = null
                        }
                    }
                }
                // The result code is not read here; the outcome is whatever provider state the
                // user left behind.
                REQUEST_CODE_LOCATION_SETTINGS -> {
                    val highAccuracy = isHighAccuracyLocationEnabled()
                    logger.debug(SYSTEM_SETTINGS_TAG) {
                        "awaitHighAccuracyLocationEnabled(): User returned from settings with high accuracy = $highAccuracy"
                    }
                    continuation?.resume(highAccuracy)
                    continuation = null
                }
            }
        }

        // Broadcasts cover toggles made while the app runs; the lifecycle callbacks below cover
        // changes missed while it was in the background.
        appContext.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                updateBluetoothStatus()
            }
        }, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))

        appCycleEvents.observeValue(object : AppCycleAdapter() {
            override fun onAppStarted() {
                updateBluetoothStatus()
            }

            override fun onContentResumed() {
                updateBluetoothStatus()
            }
        })
        // Sets the variable once at construction so it is correct before any broadcast or
        // lifecycle event arrives.
        updateBluetoothStatus()
    }

    @SuppressLint("MissingPermission")
    override suspend fun requestAccess(): Boolean {
        // No adapter means the device has no Bluetooth, so there is nothing to enable and false is
        // returned without asking the user.
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter() ?: return false
        if (defaultAdapter.isEnabled) {
            return true
        }

        // The enable dialog needs a foreground activity; without one the request fails immediately
        // rather than suspending.
        val activity = activityInteractor.currentActivity ?: return false
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { continuation = null }
            continuation = cont
            activity.startActivityForResult(
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                REQUEST_CODE_BLUETOOTH
            )
        }
    }

    /**
     * Returns at once when GPS and network providers are both enabled; otherwise it asks Play
     * services whether a high-accuracy request can be satisfied and suspends until the user has
     * answered.
     */
    override suspend fun checkAccess(): Boolean {
        if (isHighAccuracyLocationEnabled()) {
            logger.debug(SYSTEM_SETTINGS_TAG) {
                "awaitHighAccuracyLocationEnabled(): Already enabled"
            }
            return true
        }

        logger.debug(SYSTEM_SETTINGS_TAG) {
            "awaitHighAccuracyLocationEnabled(): Not enabled, requesting..."
        }
        val activity = activityInteractor.currentActivity ?: return false
        return suspendCancellableCoroutine { cont ->
            cont.invokeOnCancellation { if (continuation === cont) continuation = null }
            val client = LocationServices.getSettingsClient(activity)
            val builder = LocationSettingsRequest.Builder()
            val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            builder.addLocationRequest(request)
            val task = client.checkLocationSettings(builder.build())
            task.addOnCompleteListener { task ->
                if (continuation != null || !cont.isActive) return@addOnCompleteListener
                continuation = cont

                // getResult throws when the location settings are not satisfied
                try {
                    task.getResult(ApiException::class.java)
                    logger.debug(SYSTEM_SETTINGS_TAG) {
                        "awaitHighAccuracyLocationEnabled(): Location settings satisfied"
                    }
                    cont.resume(true)
                    continuation = null
                    return@addOnCompleteListener
                } catch (ex: ApiException) {
                    when (ex.statusCode) {
                        // Play services can fix the settings with its own dialog; its answer
                        // arrives in the `init` subscriber under REQUEST_CODE_LOCATION.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            logger.debug(SYSTEM_SETTINGS_TAG) {
                                "awaitHighAccuracyLocationEnabled(): Resolution required, starting activity"
                            }
                            try {
                                val resolvable = ex as ResolvableApiException
                                resolvable.startResolutionForResult(activity, REQUEST_CODE_LOCATION)
                            } catch (ex: IntentSender.SendIntentException) {
                                logger.reportError(ex)
                                // If the resolution dialog cannot be started, the user is sent to
                                // the manual prompt instead.
                                promptForLocationSettings(this@JGOAndroidSystemSettings)
                            } catch (ex: ClassCastException) {
                                logger.reportError(ex)
                                promptForLocationSettings(this@JGOAndroidSystemSettings)
                            }
                        }
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            logger.debug(SYSTEM_SETTINGS_TAG) {
                                "awaitHighAccuracyLocationEnabled(): Settings change unavailable"
                            }
                            // Play services cannot change the settings itself, so the manual
                            // prompt is the only route left.
                            promptForLocationSettings(this@JGOAndroidSystemSettings)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requires both providers; for example GPS on with network off gives false.
     */
    private fun isHighAccuracyLocationEnabled(): Boolean {
        return isLocationProviderEnabled(LocationManager.GPS_PROVIDER) &&
            isLocationProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    private fun isLocationProviderEnabled(provider: String): Boolean {
        // With no foreground activity there is no context to query, so each provider reads as
        // disabled.
        val context = activityInteractor.currentActivity ?: return false
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return try {
            // Any exception from the location service is treated as the provider being off instead
            // of failing the caller.
            locationManager.isProviderEnabled(provider)
        } catch (ex: Exception) {
            false
        }
    }

    private fun updateBluetoothStatus() {
        // The adapter is null on devices without Bluetooth, which maps to "unknown"; otherwise
        // true maps to "powered_on" and false to "powered_off".
        val status = BluetoothAdapter.getDefaultAdapter()?.isEnabled.let {
            when (it) {
                true -> "powered_on"
                false -> "powered_off"
                null -> "unknown"
            }
        }
        bluetoothStatus.setValue(status)
    }

    companion object {
        private const val SYSTEM_SETTINGS_TAG = "JGOSystemSettings"
        /**
         * The three request codes must stay distinct because the `init` subscriber chooses a
         * branch by matching them.
         */
        private const val REQUEST_CODE_LOCATION = 817
        private const val REQUEST_CODE_LOCATION_SETTINGS = 818
        private const val REQUEST_CODE_BLUETOOTH = 816

        /**
         * Without an activity nothing can be shown, so the pending request is resumed with false
         * and the slot cleared; otherwise a prompt is posted to the UI thread with this instance
         * handed to it.
         */
        private fun promptForLocationSettings(settings: JGOAndroidSystemSettings) {
            val activity = settings.activityInteractor.currentActivity
            if (activity == null) {
                settings.continuation?.resume(false)
                settings.continuation = null
                return
            }

            settings.logger.debug(SYSTEM_SETTINGS_TAG) {
                "awaitHighAccuracyLocationEnabled(): Prompting user to enable manually..."
            }
            val hasGps = settings.isLocationProviderEnabled(LocationManager.GPS_PROVIDER)
            val hasNetwork = settings.isLocationProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // Different flags mean exactly one provider is on: GPS on and network off asks for
            // high accuracy, while both off asks for location services.
            val message = if (hasGps != hasNetwork) {
                "Enable high accuracy location to continue."
            } else {
                "Enable location services to continue."
            }
            activity.runOnUiThread(
                LocationSettingsPrompt(
                    activity,
                    message,
                    settings
                )
            )
        }
    }
}
