package com.calreren.sdk.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.bridge.SdkDelegate
import com.calreren.sdk.android.ui.JGOCardScannerActivity
import com.calreren.sdk.android.ui.JGOMainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Card scan: the main screen opens the card scanner with the pattern and hands its text back. */
@RunWith(RobolectricTestRunner::class)
class JGOAndroidScannersTest {
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class, kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @Test
    fun cardScanReturnsTheScannerText() {
        val activity = Robolectric.buildActivity(JGOMainActivity::class.java).setup().get()
        val scan = GlobalScope.async(Dispatchers.Main) {
            SdkDelegate.instance.serviceFactory.createScanners().cardScan(Regex("\\d{4}"))
        }
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(JGOCardScannerActivity::class.java.name, started.intent.component!!.className)
        assertEquals(JGOMainActivity.REQUEST_CODE_SCAN, started.requestCode)
        assertEquals("\\d{4}", started.intent.getSerializableExtra("regex").toString())

        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("scan_result", "4242"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("4242", scan.getCompleted())
    }
}
