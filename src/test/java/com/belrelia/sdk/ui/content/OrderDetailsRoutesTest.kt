package com.belrelia.sdk.ui.content

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.view.View
import android.widget.LinearLayout
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.answerDialog
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.signedInOrder
import com.belrelia.sdk.ui.content.ScreenKit.texts
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.content.tickets.details.AXSOrderDetailsActivity
import com.belrelia.sdk.ui.template.AXSBanner
import com.belrelia.sdk.ui.template.tickets.AXSYourTicketsView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Where the order-details router sends an order, and leaving the screen it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class OrderDetailsRoutesTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    @Test
    fun flashOrderWithAListedSeat_opensTheMixedScreenWhoseListingOpensItsDetails() {
        val order = signedInOrder("o-2") // one held ticket, one forwarded
        AXSSDK.user.tickets.listTicketsForSale(30f, order, listOf("3003"), AXSOfferListing.SplitFormat.values()[0],
            AXSOfferListing.ExpirationFormat.values()[0], null).execute()
        val listed = AXSSDK.user.tickets.updateOrderHistory().execute().data!!.orders.first { it.id == "o-2" }
        val intent = AXSOrderDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), listed)
        val activity = Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, intent).setup().get()

        assertTrue(activity.at(R.id.axs_mixed_tickets))
        assertTrue(activity.shows("Tickets not listed: 1"))
        val listings = activity.findViewById<LinearLayout>(R.id.axsMixedTicketsListings)
        assertEquals(1, listings.childCount)
        listings.getChildAt(0).performClick()
        assertTrue(activity.at(R.id.axs_listing_details))
        assertTrue(activity.shows("30"))
    }

    @Test
    fun flashOrderWhoseTicketsAreAllOnOneListing_opensThatListingsDetails() {
        val order = signedInOrder("o-2")
        AXSSDK.user.tickets.recallFlashTickets(order.tickets.filter { it.id == "3004" }, order).execute() // the forwarded one back
        AXSSDK.user.tickets.listTicketsForSale(30f, order, listOf("3003", "3004"), AXSOfferListing.SplitFormat.values()[0],
            AXSOfferListing.ExpirationFormat.values()[0], null).execute()
        AXSSDK.user.tickets.updateOrderHistory().execute()
        val intent = AXSOrderDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), order)
        val activity = Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, intent).setup().get()

        assertTrue(activity.at(R.id.axs_listing_details))
        assertTrue(activity.shows("30"))
    }

    @Test
    fun back_leavesETicketsForYourTicketsAndRestoresTheBrightness() {
        signedInOrder("o-1")
        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java).setup().get()
        activity.openRow("Winter Concert")
        assertTrue(activity.at(R.id.axs_e_tickets))
        assertEquals(1f, activity.window.attributes.screenBrightness)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.at(R.id.axs_your_tickets))
        assertTrue(waitFor { activity.window.attributes.screenBrightness != 1f })
        assertTrue(activity.window.decorView.texts().contains("Winter Concert"))
    }

    @Test
    fun yourTickets_retryAfterTheOrdersChangedShowsThemAsTheBackendHasThem() {
        val order = signedInOrder("o-1") // one of its tickets shared
        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java).setup().get()
        assertTrue(activity.shows("Tickets shared format: 1"))
        AXSSDK.user.tickets.revokeETicket(order.tickets.first { it.id == "t-1" }, order).execute()

        activity.findViewById<AXSYourTicketsView>(R.id.axsYourTicketsView).notify(Tickets.Notification.OrderHistoryInvalidated)
        val banner = activity.findViewById<AXSBanner>(R.id.axsYourTicketsBanner)
        assertTrue(waitFor { banner.isShown })
        banner.findViewById<View>(R.id.axsBannerTextBtn).performClick()

        assertTrue(waitFor { !activity.window.decorView.texts().any { it.startsWith("Tickets shared format") } })
    }

    @Test
    fun retractingAListingFromYourTickets_returnsToTheList() {
        val order = signedInOrder("o-2")
        AXSSDK.user.tickets.listTicketsForSale(30f, order, listOf("3003"), AXSOfferListing.SplitFormat.values()[0],
            AXSOfferListing.ExpirationFormat.values()[0], null).execute()
        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java).setup().get()
        activity.openRow("Spring Match")
        assertTrue(activity.at(R.id.axs_mixed_tickets))
        activity.findViewById<LinearLayout>(R.id.axsMixedTicketsListings).getChildAt(0).performClick()
        assertTrue(activity.at(R.id.axs_listing_details))

        activity.click(R.id.axsListingDetailsRetractBtn)
        answerDialog()
        answerDialog(DialogInterface.BUTTON_NEUTRAL) // "listing deleted": the order's screens close
        assertTrue(activity.at(R.id.axs_your_tickets))
        assertFalse(activity.isFinishing)
    }

    private fun Activity.openRow(text: String) {
        assertTrue(shows(text))
        var row: View = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
    }
}
