package com.belrelia.sdk.core.api.user.tickets

import android.app.Application
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.TicketingTestSetup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequestDonationBodyTest {
    @get:Rule
    val backend = TicketingTestSetup(true)

    @Test
    fun refusedDonation_keepsTheCallsErrorAndCode() {
        val tickets = AXSSDK.user.tickets
        val order = tickets.updateOrderHistory().execute().data!!.orders[0]
        tickets.requestDonation(order, "charity-7").execute() // the refund is now spent, so a second donation is refused

        val response = runBlocking { tickets.requestDonationBody("charity-7", order) }.execute()

        assertNotNull(response.error)
        assertEquals(409, response.responseCode)
    }
}
