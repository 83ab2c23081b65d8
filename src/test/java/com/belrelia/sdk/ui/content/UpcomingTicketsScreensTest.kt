package com.belrelia.sdk.ui.content

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.SDKDataLoader
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The upcoming-event router, the no-upcoming-events screen and the your-tickets view a host app embeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class UpcomingTicketsScreensTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    /** A host puts the upcoming-event graph in an integration activity. */
    class UpcomingHost : AXSIntegrationActivity(R.navigation.axs_upcoming_event)

    /** A host app's own screen with the your-tickets view in it; it loads the order history itself. */
    class TicketsViewHost : AppCompatActivity() {
        val tickets by lazy { AXSYourTicketsView(this) }
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.Axs_Theme_Default)
            super.onCreate(savedInstanceState)
            setContentView(tickets)
            tickets.init(this).setOrderHistoryReloadProvider { _, _ ->
                tickets.updateOrderHistoryState(false, AXSSDK.user.tickets.updateOrderHistory().execute().data)
            }.show()
        }
    }

    private fun signIn() = AXSSDK.user.auth.startAuthFlow().signIn("ada@example.com", "lovelace-42")

    private fun openUpcoming() = Robolectric.buildActivity(UpcomingHost::class.java)
        .also { it.get().setTheme(R.style.Axs_Theme_Default) }.setup().get()

    @Test
    fun yourTicketsView_showsNoEventsThenTheOrdersItsHostReloads() {
        signIn()
        val activity = Robolectric.buildActivity(TicketsViewHost::class.java).setup().get()
        activity.tickets.updateOrderHistoryState(false, null)
        assertTrue(activity.shows("Your tickets no upcoming events title"))

        activity.click(R.id.axsYourTicketsRefreshBtn)
        assertTrue(activity.shows("Winter Concert"))
    }

    @Test
    fun upcomingEvent_routesToTheNextEventsETicketsOrToSignIn() {
        ScreenKit.signedInOrder("o-1")
        val activity = openUpcoming()
        assertTrue(activity.at(R.id.axs_e_tickets))
        assertTrue(activity.shows("Winter Concert"))

        AXSSDK.user.signOut()
        assertTrue(openUpcoming().at(R.id.axs_sign_in_fragment))
    }

    @Test
    fun noUpcomingEvents_showsTheMemberThenRoutesOnceTheHistoryArrives() {
        signIn()
        val activity = openUpcoming()
        assertTrue(activity.at(R.id.axs_no_upcoming_events))
        assertTrue(activity.shows("Ada Byron"))

        SDKDataLoader.reloadOrderHistory()
        assertTrue(activity.at(R.id.axs_e_tickets))
    }
}
