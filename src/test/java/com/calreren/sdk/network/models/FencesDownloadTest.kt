package com.calreren.sdk.network.models

import kotlinx.serialization.json.Json
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import stubs.scene.SceneBackend

/** The fences call of the scene backend replacement, read by the engine's fences model. */
class FencesDownloadTest {
    private lateinit var backend: SceneBackend

    @Before fun start() { backend = SceneBackend.start(0) }
    @After fun stop() = backend.stop()

    private fun post(path: String): String {
        val request = Request.Builder().url(backend.baseUrl() + path).post(FormBody.Builder().build()).build()
        return OkHttpClient().newCall(request).execute().use { it.body!!.string() }
    }

    @Test
    fun fencesDecodeWithIdsRadiiAndPolygonPoints() {
        val fences = Json { ignoreUnknownKeys = true }.decodeFromString(JGOFencesModel.`$serializer`.INSTANCE, post("/api/fences"))
        assertEquals(listOf(101, 102), fences.circles.map { it.fenceId })
        assertEquals(150.0, fences.circles[0].radius, 0.0)
        assertEquals(36.1147, fences.circles[0].center.latitude, 1e-9)
        assertEquals(3, fences.polygons.single().points.size)
        assertTrue(fences.beacons.isEmpty())
    }
}
