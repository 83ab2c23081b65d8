package com.calreren.sdk.location

import app.bridge.SdkDelegate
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
}
