package com.belrelia.sdk.ui.content

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.signedInOrder
import com.belrelia.sdk.ui.content.ScreenKit.type
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.auth.AXSSignUpActivity
import com.belrelia.sdk.ui.content.other.AXSWebPageActivity
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity
import com.belrelia.sdk.ui.content.tickets.details.listed.AXSListingDetailsActivity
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

/** The screens' toolbar titles, and the ticketing backend stand-in's answers as the screens read them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class ScreenTitlesAndAnswersTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun toolbar_showsTheScreensTitle() {
        signedInOrder("o-2")
        val tickets = Robolectric.buildActivity(AXSYourTicketsActivity::class.java).setup().get()
        assertEquals(context.getString(R.string.axs_your_tickets_title), tickets.findViewById<Toolbar>(R.id.axsIntegrationToolbar).title)

        val page = Intent(context, AXSWebPageActivity::class.java).putExtra("url", ScreenKit.server.rootUrl() + "/website/terms").putExtra("title", "Terms")
        val web = Robolectric.buildActivity(AXSWebPageActivity::class.java, page).setup().get()
        assertEquals("Terms", web.findViewById<Toolbar>(R.id.axsIntegrationToolbar).title)
    }

    @Test
    fun signUp_withATakenEmailSaysTheAccountExists() {
        AXSSDK.user.signOut()
        val activity = Robolectric.buildActivity(AXSSignUpActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<View>(R.id.axsSignUpBtn)?.isShown == true })
        activity.type(R.id.axsSignUpFirstName, "Ada")
        activity.type(R.id.axsSignUpLastName, "Byron")
        activity.type(R.id.axsSignUpEmail, "ada@example.com")
        activity.type(R.id.axsSignUpPassword, "Analytical1843")
        activity.findViewById<CheckBox>(R.id.axsSignUpTermsCheckbox).isChecked = true
        activity.click(R.id.axsSignUpBtn)

        assertTrue(activity.shows(context.getString(R.string.axs_sign_up_error_account_already_exist)))
    }

    @Test
    fun listingDetails_showWhenTheListingWasMadeAndWhenItExpires() {
        val order = signedInOrder("o-2")
        AXSSDK.user.tickets.listTicketsForSale(30f, order, listOf("3003"), AXSOfferListing.SplitFormat.AnyNumber,
            AXSOfferListing.ExpirationFormat.OneDayBeforeEvent, null).execute()
        val listed = AXSSDK.user.tickets.updateOrderHistory().execute().data!!.orders.first { it.id == "o-2" }
        val intent = AXSListingDetailsActivity.getIntent(context, listed, listed.tickets.first { it.id == "3003" }.listing!!)
        val activity = Robolectric.buildActivity(AXSListingDetailsActivity::class.java, intent).setup().get()
        assertTrue(activity.shows("30"))

        val created = activity.findViewById<TextView>(R.id.axsListingDetailsStatus)
        val expires = activity.findViewById<TextView>(R.id.axsListingDetailsExpiration).text.toString()
        assertTrue(created.isShown)
        assertFalse(created.text.contains("null"))
        assertTrue(expires, expires.contains("Mar 10, 2027") && !expires.contains("null")) // a day before the match (midnight UTC, 11 March 2027)
    }
}
