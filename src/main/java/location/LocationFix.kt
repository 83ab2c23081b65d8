package location

import android.location.Location
import com.calreren.sdk.geometry.JGOPoint

/**
 * One position fix of the device. [timestamp] is in seconds since the epoch; 0 means no fix.
 * Unknown values are -1000.
 */
data class LocationFix(
    @JvmField val latitude: Float,
    @JvmField val longitude: Float,
    @JvmField val altitude: Float,
    @JvmField val accuracy: Float,
    @JvmField val bearing: Float,
    @JvmField val speed: Float,
    @JvmField val timestamp: Long,
    @JvmField val provider: String?,
) {
    val timeSeconds: Long get() = timestamp
    val time: Long get() = timestamp

    /** Seconds since the fix was taken. */
    val age: Long get() = System.currentTimeMillis() / 1000 - timestamp

    fun point(): JGOPoint = JGOPoint.Companion.fromLatLon(latitude.toDouble(), longitude.toDouble())

    /** "latitude,longitude". */
    fun toLocationString(): String = "$latitude,$longitude"

    /** The values beside the coordinates: altitude, accuracy, speed, bearing, age and provider. */
    fun toExtraString(): String =
        "alt=$altitude,acc=$accuracy,speed=$speed,bearing=$bearing,age=$age,provider=$provider"

    fun locationExtra(): String = toExtraString()

    fun extraInfo(): String? = toExtraString()

    companion object {
        @JvmField
        val EMPTY = LocationFix(-1000f, -1000f, -1000f, -1000f, -1000f, -1000f, 0L, null)
    }
}

/** The fix of an Android [Location], its time in seconds. */
fun Location.toLocationFix(): LocationFix = LocationFix(
    latitude.toFloat(),
    longitude.toFloat(),
    if (hasAltitude()) altitude.toFloat() else -1000f,
    if (hasAccuracy()) accuracy else -1000f,
    if (hasBearing()) bearing else -1000f,
    if (hasSpeed()) speed else -1000f,
    time / 1000,
    provider,
)
