/*
 * Keeps fused location updates running at a rate that depends on whether app content is resumed
 * and on the granted location access level, and hands every fix to JGOLocationHandler. Permission
 * changes and lifecycle callbacks, observed from init, switch between foreground mode (high
 * accuracy, 90 s) and background mode (balanced power, 5 min). Each switch stops the current
 * request and quits its HandlerThread, then starts a new thread whose looper delivers the
 * callbacks. The state field, guarded by @Synchronized on this instance, skips repeated requests
 * for the same mode and tells handleLocation whether to log the save as an event.
 */
package com.calreren.sdk.android

import android.annotation.SuppressLint
import android.app.Application
import android.os.HandlerThread
import app.alarm.LocationSuccessListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.calreren.sdk.infra.JGOAccessLevel
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.infra.JGOAppPermissions
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.JGOLocationHandler
import location.toLocationFix
import app.bridge.AppCycleAdapter
import app.bridge.AppCycleEvents
import app.bridge.PermissionChecker
import location.LocationFix
import app.interop.reportError
import app.util.observe
import app.util.observeValue

/**
 * Access is checked through appPermissions before each request, and a SecurityException from the
 * client is caught and reported.
 */
@SuppressLint("MissingPermission")
internal class JGOAndroidLocationMonitor(
    private val logger: JGOLogger,
    lifecycleEvents: AppCycleEvents,
    application: Application,
    private val permissions: PermissionChecker,
    private val appPermissions: JGOAppPermissions,
    private val locationHandler: JGOLocationHandler
) {
    private val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    /**
     * Used both by the update callback and by LocationSuccessListener; the save is logged as an
     * event only in foreground mode, and the handler's Boolean result is passed back.
     */
    @Synchronized
    fun handleLocation(it: LocationFix): Boolean = locationHandler.saveCurrentLocationIfNewer(
        it,
        logEvent = state === State.REQUESTING_FOREGROUND_UPDATES
    )

    /**
     * Never reset, so the startup last-location query runs at most once per monitor instance.
     */
    private var lastLocationRequested: Boolean = false

    @Synchronized
    private fun requestLastLocation() {
        if (!lastLocationRequested) {
            lastLocationRequested = true
            locationClient.lastLocation.addOnSuccessListener(LocationSuccessListener(this))
        }
    }

    /**
     * A single callback instance is shared by both modes, so removeLocationUpdates in
     * stopLocationUpdates can unregister whichever request is active.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult) {
            result.locations.forEach { handleLocation(it.toLocationFix()) }
            // The qualified this is needed because a plain this here would be the callback object;
            // after each batch the last known location is also fetched and passed through
            // handleLocation.
            locationClient.lastLocation.addOnSuccessListener(LocationSuccessListener(this@JGOAndroidLocationMonitor))
        }
    }

    private enum class State {
        REQUESTING_FOREGROUND_UPDATES,
        REQUESTING_BACKGROUND_UPDATES,
        INACTIVE
    }

    private var state = State.INACTIVE
    private var contentResumed = false
    private var locationThread: HandlerThread? = null

    init {
        appPermissions.permissionChanges.observe {
            if (it.first === JGOAppPermission.LOCATION) {
                val level = it.second

                // E.g. access ALWAYS while content is resumed selects foreground mode, ALWAYS
                // while in the background selects background mode, and any level without
                // foreground access stops updates.
                if (contentResumed && level.includesForegroundAccess) {
                    requestForegroundUpdates()
                } else if (level === JGOAccessLevel.ALWAYS) {
                    requestBackgroundUpdates()
                } else {
                    stopLocationUpdates()
                }
            }
        }
        lifecycleEvents.observeValue(
            object : AppCycleAdapter() {
                // When no views remain, this tries background mode; without ALWAYS access it only
                // stops updates and leaves the state INACTIVE.
                override fun onAllViewsStopped() {
                    contentResumed = false
                    requestBackgroundUpdates()
                }

                override fun onContentResumed() {
                    contentResumed = true
                    requestForegroundUpdates()
                }
            }
        )
    }

    @Synchronized
    private fun requestForegroundUpdates() {
        // The early return stops a repeat call from restarting a request already running in this
        // mode; without foreground access, the stop call below leaves the state INACTIVE.
        if (state === State.REQUESTING_FOREGROUND_UPDATES) return
        stopLocationUpdates()
        if (appPermissions.currentAccessLevel(JGOAppPermission.LOCATION).includesForegroundAccess) {
            requestLastLocation()
            state = State.REQUESTING_FOREGROUND_UPDATES
            logger.debug(TAG) {
                "Requesting foreground updates"
            }
            val mLocationRequest = LocationRequest().also {
                // Asks for a fix every 90,000 ms and accepts one as often as every 30,000 ms.
                it.interval = 1_000L * 90
                it.fastestInterval = 1000L * 30
                it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
            try {
                // A fresh thread is started each time, because stopLocationUpdates above quit the
                // previous one.
                val mLocationThread = HandlerThread("networkFGLocThread")
                mLocationThread.start()
                locationThread = mLocationThread
                locationClient.requestLocationUpdates(
                    mLocationRequest,
                    locationCallback,
                    mLocationThread.looper
                )
            } catch (e: SecurityException) {
                reportError(
                    error = e
                )
            }
        }
    }

    @Synchronized
    private fun requestBackgroundUpdates() {
        if (state === State.REQUESTING_BACKGROUND_UPDATES) return
        stopLocationUpdates()
        val isAccessAlwaysGranted = appPermissions.currentAccessLevel(
            JGOAppPermission.LOCATION) == JGOAccessLevel.ALWAYS

        if (isAccessAlwaysGranted) {
            requestLastLocation()
            logger.debug(TAG) {
                "Requesting background updates"
            }
            state = State.REQUESTING_BACKGROUND_UPDATES
            val mLocationRequest = LocationRequest().also {
                // Long interval for battery saving.
                it.interval = 1_000L *  60 * 5
                // The fastest interval lets fixes arrive as often as every 60,000 ms, against the
                // 300,000 ms target above.
                it.fastestInterval = 1_000L *  60
                it.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
            }
            try {
                val mLocationThread = HandlerThread("networkBGLocThread")
                mLocationThread.start()
                locationThread = mLocationThread
                locationClient.requestLocationUpdates(
                    mLocationRequest,
                    locationCallback,
                    mLocationThread.looper
                )
            } catch (e: SecurityException) {
                reportError(
                    error = e
                )
            }
        }
    }

    @Synchronized
    public fun stopLocationUpdates() {
        locationClient.removeLocationUpdates(locationCallback)
        // quitSafely lets messages already queued on the thread run before it ends; resetting
        // state to INACTIVE allows the next request for either mode to start.
        locationThread?.quitSafely()
        locationThread = null
        state = State.INACTIVE
    }

    companion object {
        private const val TAG = "JGOAndroidLocationMonitor"
    }
}
