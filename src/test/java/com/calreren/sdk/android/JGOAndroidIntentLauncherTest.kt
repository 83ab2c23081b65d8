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
import android.content.Context
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.testing.FakeReviewManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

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

    /** No Play Store here: the review manager is Play review's own FakeReviewManager. */
    @Implements(ReviewManagerFactory::class)
    class ShadowReviewManagerFactory {
        companion object {
            @JvmStatic @Implementation
            fun create(context: Context): ReviewManager = FakeReviewManager(context)
        }
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    @Config(shadows = [ShadowReviewManagerFactory::class], instrumentedPackages = ["com.google.android.play.core.review"])
    fun inAppReviewIsAskedForAndLaunchedOverTheMainActivity() {
        val logged = mutableListOf<String>()
        val logs = JGOLogger(object : LogSink {
            override fun isEnabled() = true
            override fun log(level: JGOLogLevel, tag: String, message: String, throwable: Throwable?) { logged += message }
        }, null, null, null)
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).get()
        val launcher = JGOAndroidIntentLauncher(ActivityInteractor(app).apply { mainActivity = activity }, app, logs)
        // The review tasks answer on the main thread: the request runs there while the test idles it.
        GlobalScope.launch(Dispatchers.Main) { launcher.launch(IntentRequest.ReviewRequest) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("inAppReview(): Launching in-app review"), logged.filter { it.startsWith("inAppReview") })
    }
}
