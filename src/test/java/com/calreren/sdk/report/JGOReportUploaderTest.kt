package com.calreren.sdk.report

import android.os.Looper
import com.calreren.app.JGOApplication
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.scene.SceneBackend

/** A report logged through the SDK is queued and uploaded in a batch to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class JGOReportUploaderTest {
    companion object {
        private lateinit var backend: SceneBackend
        @BeforeClass @JvmStatic fun start() { backend = SceneBackend.start(0) }
        @AfterClass @JvmStatic fun stop() = backend.stop()
    }

    @Test
    fun loggedReportReachesTheServer() {
        val sdk = (RuntimeEnvironment.getApplication() as JGOApplication).jgoSDKDelegate
        sdk.logReport("INFO", "hello from the test", hashMapOf("seat" to "12B"))
        fun uploaded() = backend.reports().mapNotNull { it["reports"] }.firstOrNull { "hello from the test" in it }
        val until = System.currentTimeMillis() + 20_000
        while (uploaded() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(backend.reports().toString(), uploaded()?.contains("\"seat\":\"12B\"") == true)
    }
}
