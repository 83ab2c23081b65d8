package com.calreren.sdk.location

import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import app.bridge.SdkDelegate
import com.calreren.sdk.location.fences.JGOFenceTransitionsJobIntentService
import com.google.android.gms.location.Geofence
import com.calreren.sdk.location.fences.JGOFence
import com.calreren.sdk.network.models.JGOFencesModel
import kotlinx.serialization.json.Json
import location.LocationFix
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.scene.SceneBackend

/** Downloaded fences, entered (a trigger to the backend stand-in) and left through the location handler of the app as started. */
@RunWith(RobolectricTestRunner::class)
class GeofenceTransitionTest {
    companion object {
        private lateinit var backend: SceneBackend
        @BeforeClass @JvmStatic fun start() { backend = SceneBackend.start(0) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    private val fences = """{"circles":[{"center":{"latitude":36.1147,"longitude":-115.1728},"radius":150,
        "fence_id":101,"label":"Lobby","url":"lobby","ttl":3600}],"polys":[],"beacons":[]}"""

    private fun fix(ageSeconds: Long) =
        LocationFix(36.1147f, -115.1728f, 0f, 5f, 0f, 0f, System.currentTimeMillis() / 1000 - ageSeconds, "gps")

    @Test
    fun enterAndExitFlipTheFenceOnce() {
        val component = SdkDelegate.instance.component
        component.geofences.parseFences(
            Json { ignoreUnknownKeys = true }.decodeFromString(JGOFencesModel.`$serializer`.INSTANCE, fences)
        )
        component.locationHandler.onFenceTransition(setOf("101"), fix(0), true)
        assertEquals(listOf(101), component.geofences.getInsideFenceIds())
        assertEquals(JGOFence.FENCE_STATUS_INSIDE, component.geofences.getFence("101")!!.status)
        val until = System.currentTimeMillis() + 20_000
        while (backend.triggers().isEmpty() && System.currentTimeMillis() < until) Thread.sleep(20)
        assertEquals(1, backend.triggers().size)

        component.locationHandler.onFenceTransition(setOf("101", "999"), fix(0), false)
        assertTrue(component.geofences.getInsideFenceIds().isEmpty())
        assertEquals(JGOFence.FENCE_STATUS_OUTSIDE, component.geofences.getFence("101")!!.status)
    }

    @Test
    fun onlyANewerFixIsKept() {
        val handler = SdkDelegate.instance.component.locationHandler
        assertTrue(handler.saveCurrentLocationIfNewer(fix(10), false))
        assertFalse(handler.saveCurrentLocationIfNewer(fix(20), false))
        assertTrue(handler.saveCurrentLocationIfNewer(fix(0), false))
    }

    @Test
    fun theTransitionServicePassesAGeofencingEnterToTheHandler() {
        val component = SdkDelegate.instance.component
        component.geofences.parseFences(
            Json { ignoreUnknownKeys = true }.decodeFromString(JGOFencesModel.`$serializer`.INSTANCE, fences)
        )
        val geofence = Geofence.Builder().setRequestId("101").setCircularRegion(36.1147, -115.1728, 150f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        val parcel = Parcel.obtain().also { (geofence as Parcelable).writeToParcel(it, 0) }
        val intent = Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall()))
            .putExtra("com.google.android.location.intent.extra.triggering_location",
                Location("gps").apply { latitude = 36.1147; longitude = -115.1728; time = System.currentTimeMillis() })
        val service = Robolectric.buildService(JGOFenceTransitionsJobIntentService::class.java).create().get()
        JGOFenceTransitionsJobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, intent)
        assertEquals(listOf(101), component.geofences.getInsideFenceIds())
    }
}
