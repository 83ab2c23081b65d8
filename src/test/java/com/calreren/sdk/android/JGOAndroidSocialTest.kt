package com.calreren.sdk.android

import android.content.Intent
import app.bridge.SdkDelegate
import app.bridge.ShareService
import com.calreren.sdk.android.ui.JGOMainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Share through the app's share service: a bare link goes to the system chooser. */
@RunWith(RobolectricTestRunner::class)
class JGOAndroidSocialTest {
    @Test
    fun aBareLinkGoesToTheChooser() = runBlocking {
        val sdk = SdkDelegate.instance
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).get()
        sdk.activityInteractor.mainActivity = activity
        val social = sdk.component.mediaDownloader as JGOAndroidSocial
        social.share(ShareService.ShareData(null, null, "https://example.org/e/7", null, null), sdk.component.actionQueue.channel.getCompleted())

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://example.org/e/7", send.getStringExtra(Intent.EXTRA_TEXT))
    }
}
