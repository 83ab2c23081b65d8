package com.belrelia.sdk.ui.base

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.belrelia.sdk.ui.base.data.InAppBroadcast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppBroadcastTest {
    @Test
    fun receiverGetsTheSentConstantUntilUnregistered() {
        val context = RuntimeEnvironment.getApplication()
        val received = mutableListOf<InAppBroadcast>()
        val receiver = InAppBroadcast.registerReceiver(context) { received.add(it) }

        InAppBroadcast.NavigateToMyAccount.send(context)
        shadowOf(Looper.getMainLooper()).idle()
        InAppBroadcast.unregisterReceiver(context, receiver)
        InAppBroadcast.SeeAllOffers.send(context)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(InAppBroadcast.NavigateToMyAccount), received)
    }
}
