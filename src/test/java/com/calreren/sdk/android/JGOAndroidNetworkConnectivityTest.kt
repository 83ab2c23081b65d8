package com.calreren.sdk.android

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import com.calreren.sdk.network.JGONetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/** Connectivity broadcasts become network info; the carrier is "name/country/operator". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JGOAndroidNetworkConnectivityTest {
    @Test
    fun connectivityChangesAndCarrier() {
        val app = RuntimeEnvironment.getApplication()
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setNetworkOperatorName("Acme Mobile")
        shadowOf(telephony).setNetworkCountryIso("us")
        shadowOf(telephony).setNetworkOperator("310260")
        val network = JGOAndroidNetworkConnectivity(app)
        assertNull(network.getNetworkInfo())
        assertEquals("Acme Mobile/us/310260", network.getHost())

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        val info = network.getNetworkInfo()!!
        assertFalse(info.hasNetwork)
        assertEquals(JGONetworkInfo.WifiStatus.UNAVAILABLE, info.wifiStatus)
    }
}
