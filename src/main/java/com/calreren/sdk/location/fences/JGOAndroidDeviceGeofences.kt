/*
 * Adds and removes device geofences through the Google Play services geofencing client, and has
 * transitions delivered as broadcasts to JGOFenceTransitionsBroadcastReceiver. Circle fences are
 * used as they are, and polygon fences are approximated by their smallest enclosing circle. Each
 * Geofence request id is the fence id as a string, and that is how removeFences and the transition
 * handler match fences back. The client and the PendingIntent are rebuilt on every access. The
 * intent always has the same component, action and request code 0, so it resolves to the same
 * PendingIntent, and removeAllFences clears what addFences registered.
 */
package com.calreren.sdk.location.fences

import android.annotation.SuppressLint
import android.app.Application
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofenceStatusCodes
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.calreren.sdk.android.JGOFenceTransitionsBroadcastReceiver
import app.location.DeviceGeofences
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

class JGOAndroidDeviceGeofences(
    val appContext: Application
) : DeviceGeofences {
    /**
     * FLAG_UPDATE_CURRENT reuses a matching PendingIntent. FLAG_MUTABLE lets the platform fill the
     * geofencing event data into the intent when a transition fires.
     */
    val pendingIntent: PendingIntent get() {
        val intent = Intent(appContext, JGOFenceTransitionsBroadcastReceiver::class.java).apply {
            action = "com.calreren.sdk.location.fences.action.PROCESS_UPDATES"
        }
        return PendingIntent.getBroadcast(
            appContext,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * Exposed to callers through DeviceGeofences; nothing in this class checks list sizes against
     * it.
     */
    override val fenceLimit: Int = 75

    val geofencingClient: GeofencingClient get() = LocationServices.getGeofencingClient(appContext)

    override suspend fun removeAllFences() {
        geofencingClient.removeGeofences(pendingIntent).await()
    }

    @SuppressLint("MissingPermission")
    override suspend fun addFences(fences: List<JGOFence>) {
        // mapNotNull silently drops fences of any other type, such as beacons, and circles whose
        // radius is zero or negative. Each cast depends on the type field matching the subclass,
        // and a mismatch throws ClassCastException.
        val geofenceList = fences.mapNotNull { fence ->
            val circle = when(fence.type) {
                JGOFence.FENCE_TYPE_CIRCLE -> (fence as JGOCircleFence).circle
                JGOFence.FENCE_TYPE_POLYGON -> (fence as JGOPolygonFence).polygon.smallestEnclosingCircle
                else -> null
            } ?: return@mapNotNull null
            if (circle.radius <= 0) return@mapNotNull null

            // NEVER_EXPIRE keeps a fence registered until it is removed, and responsiveness 0 asks
            // for the fastest alerts. Only enter and exit are requested, so dwell events are not
            // produced for these fences.
            Geofence.Builder()
                .setRequestId(fence.fenceId.toString())
                .setCircularRegion(
                    circle.center.latitude,
                    circle.center.longitude,
                    circle.radius.toFloat()
                ).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(
                    Geofence.GEOFENCE_TRANSITION_ENTER or
                            Geofence.GEOFENCE_TRANSITION_EXIT
                ).setNotificationResponsiveness(0)
                .build()
        }
        // GeofencingRequest.Builder.build rejects a request with no geofences, so this returns
        // before building one.
        if (geofenceList.isEmpty()) return

        val geofenceRequest = GeofencingRequest.Builder().apply {
            // A device that is already inside a fence when it is added gets an enter transition
            // right away.
            setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
            addGeofences(geofenceList)
        }.build()

        val task = geofencingClient.addGeofences(geofenceRequest, pendingIntent)
        try {
            task.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val msg = if (e is ApiException) {
                "Couldn't add fences: " +
                        GeofenceStatusCodes.getStatusCodeString(e.statusCode)
            } else {
                "Couldn't add fences: ${e.message}"
            }

            // GEOFENCE_NOT_AVAILABLE or a generic ERROR becomes JGOGeofencingDisabledException,
            // and GEOFENCE_TOO_MANY_GEOFENCES becomes JGOGeofenceLimitExceededException. Any other
            // failure, including a non-ApiException, becomes a RuntimeException. For example, a
            // too-many status gives a limit exception whose message is "Couldn't add fences: "
            // plus the status code string.
            if (e is ApiException &&
                (e.statusCode == GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE ||
                 e.statusCode == CommonStatusCodes.ERROR)
            ) {
                throw JGOGeofencingDisabledException(msg, e)
            } else if (e is ApiException &&
                e.statusCode == GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES
            ) {
                throw JGOGeofenceLimitExceededException(msg, e)
            } else {
                throw RuntimeException(msg, e)
            }
        }
    }

    /**
     * Failures here propagate as they come from await, without the mapping used in addFences.
     */
    override suspend fun removeFences(fences: List<JGOFence>) {
        val ids = fences.map { it.fenceId.toString() }
        geofencingClient.removeGeofences(ids).await()
    }

    companion object {
        /**
         * Suspends until the Task completes, then resumes with its result, with its exception, or
         * with a RuntimeException if the Task was cancelled. The success and failure listeners do
         * nothing for a cancelled task, so only the cancel listener resumes the continuation in
         * that case.
         */
        suspend fun <T> Task<T>.await(): T {
            return suspendCancellableCoroutine { cont ->
                addOnSuccessListener(TaskSuccessListener(this, cont))
                addOnFailureListener(TaskFailureListener(this, cont))
                addOnCanceledListener(TaskCancelListener(this, cont))
            }
        }

        class TaskSuccessListener<T>(
            val task: Task<T>,
            val cont: CancellableContinuation<T>
        ): OnSuccessListener<T> {
            override fun onSuccess(result: T) {
                if (!task.isCanceled) cont.resumeWith(Result.success(result))
            }
        }

        class TaskFailureListener<T>(
            val task: Task<T>,
            val cont: CancellableContinuation<T>
        ): OnFailureListener {
            override fun onFailure(it: Exception) {
                if (!task.isCanceled) cont.resumeWith(Result.failure(it))
            }
        }

        class TaskCancelListener<T>(
            val task: Task<T>,
            val cont: CancellableContinuation<T>
        ): OnCanceledListener {
            override fun onCanceled() {
                cont.resumeWith(
                    Result.failure(RuntimeException("Task was cancelled")))
            }
        }
    }

}
