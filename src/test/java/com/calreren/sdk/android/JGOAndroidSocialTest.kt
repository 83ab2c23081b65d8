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
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowDialog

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

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun thePickerOffersFacebookAndFacebookSignInOpensItsScreen() {
        val sdk = SdkDelegate.instance
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
        sdk.activityInteractor.mainActivity = activity
        // Install-time permission, granted on a device.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.INTERNET)
        val social = sdk.component.mediaDownloader as JGOAndroidSocial
        GlobalScope.launch(Dispatchers.Main) {
            social.share(ShareService.ShareData("Gate 4", "See you there", "https://example.org/e/7", null, null), sdk.component.actionQueue.channel.getCompleted())
        }
        shadowOf(Looper.getMainLooper()).idle()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val entries = (0 until picker.listView.adapter.count).map { picker.listView.adapter.getItem(it).toString() }
        assertEquals(listOf("Facebook", "Twitter", "Email", "SMS Text Message", "Cancel"), entries)
        picker.listView.performItemClick(null, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).nextStartedActivity?.component?.className)

        social.dismissShare()
        assertEquals("com.facebook.FacebookActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
