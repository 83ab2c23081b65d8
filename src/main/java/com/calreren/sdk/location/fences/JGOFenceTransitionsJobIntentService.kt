/*
 * Handles geofence transition intents in background work: it reads the GeofencingEvent, logs a
 * detailed description, and forwards enter and exit transitions to the location handler. Services
 * come from the SDK's AppComponent, which is read through SdkDelegate.instance on every access, so
 * the SDK must be set up before work arrives. An intent with no geofencing event is dropped before
 * any logging. An errored event is logged as a warning and dropped, and other transition values
 * are only logged.
 */
package com.calreren.sdk.location.fences

import android.annotation.SuppressLint
import android.content.Intent
import android.os.SystemClock
import androidx.core.app.JobIntentService
import androidx.core.util.TimeUtils
import app.bridge.AppComponent
import app.bridge.SdkDelegate
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingEvent
import location.toLocationFix
import location.LocationFix
import java.text.SimpleDateFormat
import java.util.Locale

class JGOFenceTransitionsJobIntentService : JobIntentService() {
    companion object {
        private val appGraph: AppComponent get() = SdkDelegate.instance.component

        /**
         * Converts nanoseconds to milliseconds by integer division by 1,000,000, dropping the
         * remainder, so 1,500,999,999 ns becomes 1500 ms. It then formats the result with the
         * restricted androidx TimeUtils helper, which is why lint is suppressed here.
         */
        @SuppressLint("RestrictedApi")
        fun formatElapsedNanos(nanos: Long): String {
            val sb = StringBuilder()
            val millis = nanos / 1e6.toLong()
            TimeUtils.formatDuration(millis, sb)
            return sb.toString()
        }
    }

    override fun onHandleWork(intent: Intent) {
        // fromIntent gives null for an intent that carries no geofencing data.
        val event = GeofencingEvent.fromIntent(intent) ?: return

        val tag = "JGOFenceTransitionsJobIntentService"
        appGraph.logger.debug(tag) {
            "onHandleIntent()"
        }
        appGraph.logger.verbose(tag) {
            "....now.et=${formatElapsedNanos(SystemClock.elapsedRealtimeNanos())}"
        }

        appGraph.logger.verbose(tag) {
            "...intent= $intent"
        }

        appGraph.logger.verbose(tag) {
            "..." + buildString {
                append("GeoFenceEvent(")
                append("transition=")
                when (event.geofenceTransition) {
                    Geofence.GEOFENCE_TRANSITION_ENTER ->
                        append("enter")
                    Geofence.GEOFENCE_TRANSITION_EXIT ->
                        append("exit")
                    Geofence.GEOFENCE_TRANSITION_DWELL ->
                        append("dwell")
                    else -> append("<unknown>")
                }
                append(" fences=[")
                // Each triggering fence is looked up by its request id, which addFences set to the
                // fence id string. An id with no stored fence is printed as a placeholder instead
                // of failing.
                event.triggeringGeofences?.forEachIndexed { i, entry ->
                    val fence = appGraph.geofences.getFence(entry.requestId)
                    if (i > 0) append(", ")
                    if (fence != null) {
                        append(String.format("%s(%d) ", fence.label, fence.fenceId))
                        when {
                            fence.type == JGOFence.FENCE_TYPE_CIRCLE -> append("circle")
                            fence.type == JGOFence.FENCE_TYPE_POLYGON -> append("poly")
                            fence.type == JGOFence.FENCE_TYPE_BEACON -> append("beacon")
                            else -> append(String.format("<unknown %d>", fence.type))
                        }
                    } else {
                        append(String.format("<couldn't find fence(%s)>", entry.requestId))
                    }
                }
                append("]), trigger={")
                val trigger = event.triggeringLocation
                append(
                    if (trigger == null) "null"
                    else {
                        // Both values use the elapsed-realtime clock, so wall-clock changes do not
                        // affect them. Integer division truncates: a fix 2.7 s old gives 2.
                        val deltaSec =
                            (SystemClock.elapsedRealtimeNanos() - trigger.elapsedRealtimeNanos) /
                                    1e9.toLong()
                        // Wall-clock times are formatted in the device's default time zone, and
                        // Locale.US fixes the digits.
                        val dt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                        val nowElapsed = formatElapsedNanos(SystemClock.elapsedRealtimeNanos())
                        val triggerElapsed = formatElapsedNanos(trigger.elapsedRealtimeNanos)
                        String.format(
                            Locale.US,
                            "now=%s(%s), ts=%s(%s) delta=%d loc=%f,%f(%f)",
                            dt.format(System.currentTimeMillis()),
                            nowElapsed,
                            dt.format(trigger.time),
                            triggerElapsed,
                            deltaSec,
                            trigger.latitude,
                            trigger.longitude,
                            trigger.accuracy
                        )
                    }
                )
                append("}")
            }
        }

        // The error check comes after the logging, so failed events are still described in the
        // verbose log.
        if (event.hasError()) {
            val msg: String = when(event.errorCode) {
                GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE -> "Geofence not available"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES -> "Too many geofences"
                GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS -> "Too many pending intents"
                else -> "Geofence unknown error"
            }
            appGraph.logger.warn(tag) { msg }
            return
        }

        // lookup all the currently monitored geofences that have been matched
        val ids: Set<String> = event.triggeringGeofences!!.map { it.requestId }.toSet()
        // Both !! assertions throw NullPointerException if the event lacks triggering fences or a
        // location. They are reached only for events without an error.
        val location: LocationFix = event.triggeringLocation!!.toLocationFix()

        // The boolean is true for enter and false for exit; any other transition value is ignored
        // here.
        when (event.geofenceTransition) {
            Geofence.GEOFENCE_TRANSITION_ENTER ->
                appGraph.locationHandler.onFenceTransition(ids, location, true)
            Geofence.GEOFENCE_TRANSITION_EXIT ->
                appGraph.locationHandler.onFenceTransition(ids, location, false)
        }
    }
}
