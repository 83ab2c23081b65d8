package app.location

import com.calreren.sdk.location.fences.JGOFence

/** The geofences the device itself watches; at most [fenceLimit] at a time. */
interface DeviceGeofences {
    val fenceLimit: Int

    suspend fun removeAllFences()

    suspend fun addFences(fences: List<JGOFence>)

    suspend fun removeFences(fences: List<JGOFence>)
}
