package com.belrelia.sdk.ui.content

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.answerDialog
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.choose
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.server
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.signedInOrder
import com.belrelia.sdk.ui.content.ScreenKit.type
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.tickets.details.AXSOrderDetailsActivity
import com.belrelia.sdk.ui.content.tickets.details.listed.AXSListingDetailsActivity
import com.belrelia.sdk.ui.content.tickets.details.transferred.AXSTransferDetailsActivity
import com.google.android.material.textfield.TextInputLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A marketplace order's mobile ID, and selling, listing and transferring its tickets against the ticketing backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class FlashTicketScreensTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun openMobileId(): Activity {
        val intent = AXSOrderDetailsActivity.getIntent(context, signedInOrder("o-2"))
        return Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, intent).setup().get().also {
            assertTrue(it.at(R.id.axs_mobile_id))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    private fun Activity.pickFirstTicket(list: Int) {
        val view = findViewById<RecyclerView>(list)
        assertTrue(waitFor { view.childCount > 1 })
        view.getChildAt(1).findViewById<CheckBox>(R.id.axsListItemSelectableTicketChecked).performClick()
    }

    private fun ticket(id: String) = server.order("u-1001", "o-2").toString().let { it.substring(it.indexOf("\"id\":\"$id\"")) }

    @Test
    fun mobileId_showsTheMembersQrAndHeldTickets() {
        val activity = openMobileId()
        assertTrue(activity.shows("Spring Match"))
        assertNotNull(activity.findViewById<ImageView>(R.id.axsMobileIdTicketsBarcode).drawable)
        assertTrue(activity.findViewById<TextView>(R.id.axsMobileIdTicketsCount).text.endsWith(": 1")) // one held, one forwarded
    }

    @Test
    fun sell_picksATicketPriceSplitAndExpiryThenAddsACardAndListsWithIt() {
        val activity = openMobileId()
        activity.click(R.id.axsMobileIdTicketsSellBtn)
        assertTrue(activity.at(R.id.axs_sell_tickets))
        activity.pickFirstTicket(R.id.axsSellTicketsList)
        activity.click(R.id.axsSellTicketsNextBtn)
        activity.type(R.id.axsSellTicketsPrice, "25")
        activity.choose(R.id.axsSellTicketsSplitTypeSpinner, 0)
        activity.choose(R.id.axsSellTicketsExpirationTypeSpinner, 0)
        activity.click(R.id.axsSellTicketsNextBtn)

        assertTrue(activity.at(R.id.axs_choose_credit_card))
        val cards = activity.findViewById<RecyclerView>(R.id.axsChooseCreditCardList)
        assertTrue(waitFor { cards.adapter?.itemCount == 1 }) // no card yet: only the "add a card" row
        cards.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        cards.layout(0, 0, 1080, cards.measuredHeight) // the list got its data after the last layout pass here
        cards.getChildAt(0).performClick()
        assertTrue(activity.at(R.id.axs_add_credit_card))
        activity.type(R.id.axsAddCreditCardNumber, "4111111111111111")
        activity.type(R.id.axsAddCreditCardNameOnCard, "Ada Byron")
        activity.type(R.id.axsAddCreditCardSecurityCode, "123")
        activity.type(R.id.axsAddCreditCardAddress1, "1 Main St")
        activity.type(R.id.axsAddCreditCardCity, "New York")
        activity.type(R.id.axsAddCreditCardZip, "10001")
        activity.choose(R.id.axsAddCreditCardCountrySpinner, 0)
        activity.choose(R.id.axsAddCreditCardStateSpinner, 1)
        activity.click(R.id.axsAddCreditCardExpirationDate)
        answerDialog()
        activity.click(R.id.axsAddCreditCardSaveBtn)

        assertTrue(activity.at(R.id.axs_choose_credit_card))
        assertTrue(activity.shows("1111"))
        activity.click(R.id.axsChooseCreditCardReviewListingBtn)
        assertTrue(activity.at(R.id.axs_listing_details))
        activity.click(R.id.axsListingDetailsCreditCardChangeBtn) // edit: back to the card choice
        assertTrue(activity.at(R.id.axs_choose_credit_card))
        activity.click(R.id.axsChooseCreditCardReviewListingBtn)
        assertTrue(activity.at(R.id.axs_listing_details))
        activity.click(R.id.axsListingDetailsListBtn)
        assertTrue(waitFor { ticket("3003").substringBefore("\"id\":\"3004\"").contains("offerListing") })
    }

    @Test
    fun listingDetails_reviewsTheListingAndRetractsIt() {
        val order = signedInOrder("o-2")
        val listing = AXSSDK.user.tickets.listTicketsForSale(30f, order, listOf("3003"), AXSOfferListing.SplitFormat.values()[0],
            AXSOfferListing.ExpirationFormat.values()[0], null).execute().data!!
        val listed = AXSSDK.user.tickets.updateOrderHistory().execute().data!!.orders.first { it.id == "o-2" }
        val intent = AXSListingDetailsActivity.getIntent(context, listed, listing)
        val activity = Robolectric.buildActivity(AXSListingDetailsActivity::class.java, intent).setup().get()
        assertTrue(activity.shows("30"))

        activity.click(R.id.axsListingDetailsRetractBtn)
        answerDialog()
        assertTrue(waitFor { !ticket("3003").substringBefore("\"id\":\"3004\"").contains("offerListing") })
    }

    @Test
    fun transfer_picksATicketAndARecipientThenConfirms() {
        val activity = openMobileId()
        activity.click(R.id.axsMobileIdTicketsTransferBtn)
        assertTrue(activity.at(R.id.axs_transfer_flash_tickets))
        activity.pickFirstTicket(R.id.axsTransferFlashTicketsList) // one ticket: picked on the recipient's step
        activity.type(R.id.axsTransferFlashTicketsRecipientFirstName, "Emmy")
        activity.type(R.id.axsTransferFlashTicketsRecipientLastName, "Noether")
        activity.type(R.id.axsTransferFlashTicketsRecipientEmail, "emmy@example.com")
        activity.click(R.id.axsTransferFlashTicketsContinueBtn)

        assertTrue(activity.at(R.id.axs_transfer_details))
        assertTrue(activity.shows("emmy@example.com"))
        activity.click(R.id.axsTransferDetailsConfirmBtn)
        assertTrue(waitFor { ticket("3003").contains("\"value\":\"FS-3\",\"statusId\":12") })
    }

    @Test
    fun transfer_offersTheRecentRecipientsToPickFrom() {
        val order = signedInOrder("o-2")
        val held = order.tickets.first { it.id == "3003" }
        AXSSDK.user.tickets.transferFlashTickets(listOf(held), order, AXSTransferRecipient(null, "emmy@example.com", "Emmy", "Noether")).execute()
        AXSSDK.user.tickets.recallFlashTickets(listOf(held), order).execute()
        val activity = openMobileId()
        activity.click(R.id.axsMobileIdTicketsTransferBtn)
        activity.choose(R.id.axsTransferFlashTicketsRecentTransferredContactSpinner, 0)
        assertEquals("emmy@example.com", activity.findViewById<TextInputLayout>(R.id.axsTransferFlashTicketsRecipientEmail).editText!!.text.toString())
    }

    @Test
    fun transferDetails_recallsTheForwardedTicket() {
        val intent = AXSTransferDetailsActivity.getIntent(context, signedInOrder("o-2"), "carl@example.com")
        val activity = Robolectric.buildActivity(AXSTransferDetailsActivity::class.java, intent).setup().get()
        assertTrue(activity.shows("carl@example.com"))
        assertTrue(activity.findViewById<Button>(R.id.axsTransferDetailsRecallBtn).isEnabled)
        activity.click(R.id.axsTransferDetailsRecallBtn)
        answerDialog()
        assertTrue(waitFor { ticket("3004").contains("\"value\":\"FS-4\",\"statusId\":1") })
    }
}
