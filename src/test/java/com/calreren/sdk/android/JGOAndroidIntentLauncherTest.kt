package com.calreren.sdk.android

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import org.robolectric.RuntimeEnvironment
import app.bridge.ActivityInteractor
import app.bridge.LogSink
import app.intents.IntentRequest
import com.calreren.sdk.JGOIntents
import com.calreren.sdk.android.ui.JGOMainActivity
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.util.JGOLogLevel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Outside intents go out through the main activity; without telephony, dialing is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JGOAndroidIntentLauncherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val logger = JGOLogger(object : LogSink {
        override fun isEnabled() = false
        override fun log(level: JGOLogLevel, tag: String, message: String, throwable: Throwable?) {}
    }, null, null, null)

    @Test
    fun smsGoesOutAndDialNeedsTelephony() = runBlocking {
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).get()
        val interactor = ActivityInteractor(app).apply { mainActivity = activity }
        val launcher = JGOAndroidIntentLauncher(interactor, app, logger)

        launcher.launch(IntentRequest.SmsRequest("5551234", "See you at gate 4"))
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:5551234", sms.dataString)
        assertEquals("See you at gate 4", sms.getStringExtra("sms_body"))

        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        val refused = try {
            launcher.launch(IntentRequest.DialRequest("5551234"))
            null
        } catch (e: JGOIntents.IntentNotSupported) {
            e
        }
        assertEquals(JGOReportEventType.TEL, refused?.reportEventType)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
