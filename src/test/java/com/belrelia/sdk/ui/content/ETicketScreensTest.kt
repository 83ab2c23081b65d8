package com.belrelia.sdk.ui.content

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.answerDialog
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.server
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.type
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.tickets.details.AXSOrderDetailsActivity
import com.belrelia.sdk.ui.content.tickets.details.donations.AXSDonationsActivity
import com.belrelia.sdk.ui.content.tickets.details.donations.DonationsJsBridge
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The e-tickets screen of an order and what its buttons do against the ticketing backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class ETicketScreensTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    private fun openETickets(orderId: String = "o-1", email: String = "ada@example.com", password: String = "lovelace-42"): Activity {
        val intent = AXSOrderDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), ScreenKit.signedInOrder(orderId, email, password))
        return Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, intent).setup().get().also {
            assertTrue(it.at(R.id.axs_e_tickets))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the pagers' delayed resizing
        }
    }

    private fun refundStatus() = server.order("u-1001", "o-1").getAsJsonObject("refund").get("RefundStatusId").asInt

    @Test
    fun refund_asksThenRequestsTheRefund() {
        val activity = openETickets()
        activity.click(R.id.axsETicketRefundRequestBtn)
        answerDialog()
        assertTrue(waitFor { refundStatus() == 2 })
    }

    @Test
    fun donate_opensTheDonationsPage() {
        val activity = openETickets()
        activity.click(R.id.axsETicketIdDonateBtn)
        assertTrue(activity.at(R.id.axs_donations_fragment))
        assertTrue(waitFor { shadowOf(activity.findViewById<WebView>(R.id.axsDonationsWebView)).lastLoadedUrl != null })
    }

    @Test
    fun donationsActivity_givesTheCharityThePageChoseAsItsResult() {
        val intent = AXSDonationsActivity.getIntent(RuntimeEnvironment.getApplication(), ScreenKit.signedInOrder("o-1"))
        val activity = Robolectric.buildActivity(AXSDonationsActivity::class.java, intent).setup().get()
        assertTrue(waitFor { activity.findViewById<WebView>(R.id.axsDonationsWebView) != null })
        val webView = activity.findViewById<WebView>(R.id.axsDonationsWebView)
        (shadowOf(webView).getJavascriptInterface("Android") as DonationsJsBridge).setSelectedCharity("{\"id\":\"c-7\"}")
        activity.click(R.id.axsDonationsConfirmBtn)

        assertTrue(waitFor { shadowOf(activity).resultCode == Activity.RESULT_OK })
        assertTrue(shadowOf(activity).resultIntent.getStringExtra(AXSDonationsActivity.KEY_CHARITY)!!.contains("c-7"))
        assertEquals(5, refundStatus()) // donated
    }

    @Test
    fun share_picksATicketAndARecipientThenReviewSharesIt() {
        val activity = openETickets()
        activity.click(R.id.axsETicketShareBtn)
        assertTrue(activity.at(R.id.axs_share_e_tickets))
        val list = activity.findViewById<RecyclerView>(R.id.axsShareETicketsList)
        assertTrue(waitFor { list.childCount > 1 })
        list.getChildAt(1).findViewById<CheckBox>(R.id.axsListItemSelectableTicketChecked).isChecked = true
        activity.type(R.id.axsShareETicketsRecipientFirstName, "Grace")
        activity.type(R.id.axsShareETicketsRecipientLastName, "Hopper")
        activity.type(R.id.axsShareETicketsRecipientEmail, "grace@example.com")
        activity.click(R.id.axsShareETicketsContinueBtn)

        assertTrue(activity.at(R.id.axs_review_share))
        assertTrue(activity.shows("grace@example.com"))
        activity.click(R.id.axsReviewShareConfirmBtn)
        assertTrue(waitFor { server.order("u-1001", "o-1").toString().contains("\"value\":\"BC-2\",\"statusId\":2") })
    }

    @Test
    fun outbox_showsTheSharedBarcodeAsItsImage() {
        val intent = AXSOrderDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), ScreenKit.signedInOrder("o-6", "lena@example.com", "stream-it"))
        val activity = Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, intent).setup().get()
        assertTrue(activity.at(R.id.axs_outbox))
        assertTrue(waitFor { activity.findViewById<ImageView>(R.id.axsOutboxListItemRenderedImage)?.drawable != null })
    }

    @Test
    fun livestream_showsTheStreamAndEntersIt() {
        val activity = openETickets("o-5", "lena@example.com", "stream-it")
        assertTrue(activity.shows("Online Recital"))
        activity.click(R.id.axsETicketLivestreamEnterBtn)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("https", started.data!!.scheme)
        assertTrue(started.data!!.toString().startsWith("https://live.example/recital"))
    }
}
