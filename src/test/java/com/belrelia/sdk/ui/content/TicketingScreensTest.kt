package com.belrelia.sdk.ui.content

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.data.uiPreferences
import androidx.work.WorkManager
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.Settings
import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.account.AXSMyAccountActivity
import com.belrelia.sdk.ui.content.auth.AXSSignInActivity
import com.belrelia.sdk.ui.content.auth.AXSSignUpActivity
import com.belrelia.sdk.ui.content.other.AXSWebPageActivity
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity
import com.belrelia.sdk.ui.content.tickets.details.AXSOrderDetailsActivity
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.ticketing.TicketingServer

/** The ticketing screens opened as the app opens them, against the ticketing backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class TicketingScreensTest {

    companion object {
        private lateinit var server: TicketingServer

        @BeforeClass @JvmStatic
        fun startServer() { server = TicketingServer.start(0) }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        // The manifest here is not merged with the libraries' ones, so their start-up providers (WorkManager, Picasso) are absent.
        try { WorkManager.initialize(context, Configuration.Builder().build()) } catch (alreadyDone: IllegalStateException) {}
        try { Picasso.setSingletonInstance(Picasso.Builder(context).build()) } catch (alreadyDone: IllegalStateException) {}
        Settings.getInstance().setApiHost(server.rootUrl())
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context)
        AXSSDK.init(context, AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null))
    }

    /** Runs the main looper until [done] holds, while the screens' background work answers. */
    private fun waitFor(done: () -> Boolean): Boolean {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<TextInputLayout>(id).editText!!.setText(text)

    private fun Activity.click(id: Int) = assertTrue(waitFor { findViewById<View>(id) != null }).also { findViewById<View>(id).performClick() }

    private fun Activity.at(destination: Int) = (this as AXSIntegrationActivity).findNavController().currentDestination?.id == destination

    private fun signedInOrder() = AXSSDK.user.auth.startAuthFlow().signIn("ada@example.com", "lovelace-42").let {
        AXSSDK.user.tickets.updateOrderHistory().execute().data!!.orders.first()
    }

    @Test
    fun signIn_withTheFormSignsInAndFinishesOk() {
        AXSSDK.user.signOut()
        val activity = Robolectric.buildActivity(AXSSignInActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<View>(R.id.axsSignInBtn) != null })

        activity.findViewById<TextInputLayout>(R.id.axsSignInEmail).editText!!.setText("ada@example.com")
        activity.findViewById<TextInputLayout>(R.id.axsSignInPassword).editText!!.setText("lovelace-42")
        activity.findViewById<View>(R.id.axsSignInBtn).performClick()

        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun orderDetails_showsAnETicketOrderWithItsTickets() {
        val order = signedInOrder()
        val intent = AXSOrderDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), order)
        val activity = Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, intent).setup().get()

        assertTrue(waitFor { activity.findViewById<View>(R.id.axsETicketTitle) != null })
        assertEquals("2 tickets", activity.findViewById<TextView>(R.id.axsETicketTitle).text.toString())
        assertTrue(activity.window.decorView.texts().contains("Winter Concert"))
    }

    @Test
    fun yourTickets_listsTheUpcomingOrdersFromTheBackend() {
        signedInOrder()
        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java).setup().get()

        assertTrue(waitFor { activity.window.decorView.texts().contains("Winter Concert") })
    }

    @Test
    fun yourTickets_signOutFromTheMenuOpensMyAccount() {
        signedInOrder()
        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java).setup().get()
        assertTrue(waitFor { activity.window.decorView.texts().contains("Winter Concert") })

        assertTrue(shadowOf(activity).clickMenuItem(R.id.axs_menu_your_tickets_sign_out))
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(AXSSDK.user.isAuthorized)
        assertTrue(activity.isFinishing)
        assertEquals(AXSMyAccountActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun myAccount_greetsTheSignedInUser() {
        signedInOrder()
        val activity = Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get()

        assertTrue(waitFor { activity.findViewById<TextView>(R.id.axsMyAccountUserName)?.text?.toString() == "Hi, Ada" })
    }

    @Test
    fun signUp_createsTheAccountAndAsksToVerifyIt() {
        AXSSDK.user.signOut()
        val activity = Robolectric.buildActivity(AXSSignUpActivity::class.java).setup().get()
        assertTrue(waitFor { activity.findViewById<View>(R.id.axsSignUpBtn)?.isShown == true })

        activity.type(R.id.axsSignUpFirstName, "Grace")
        activity.type(R.id.axsSignUpLastName, "Hopper")
        activity.type(R.id.axsSignUpEmail, "grace@example.com")
        activity.type(R.id.axsSignUpPassword, "Cobol1959")
        activity.findViewById<CheckBox>(R.id.axsSignUpTermsCheckbox).isChecked = true
        activity.click(R.id.axsSignUpBtn)

        // The new account answers with code 1, the account-verification step (which mails a link).
        assertTrue(waitFor { activity.at(R.id.axs_verify_account_fragment) })
        assertTrue(server.mailsSentTo("grace@example.com") > 0)
    }

    @Test
    fun forgotPassword_mailsTheResetAndReturnsToSignIn() {
        AXSSDK.user.signOut()
        val before = server.mailsSentTo("ada@example.com")
        val activity = Robolectric.buildActivity(AXSSignInActivity::class.java).setup().get()
        activity.click(R.id.axsSignInResetPassword)
        assertTrue(waitFor { activity.findViewById<View>(R.id.axsForgotPasswordEmail) != null })

        activity.type(R.id.axsForgotPasswordEmail, "ada@example.com")
        activity.click(R.id.axsForgotPasswordResetBtn)

        assertTrue(waitFor { activity.at(R.id.axs_sign_in_fragment) && server.mailsSentTo("ada@example.com") == before + 1 })
    }

    @Test
    fun changePassword_fromAccountInfoSavesTheNewPassword() {
        signedInOrder()
        val activity = Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get()
        activity.click(R.id.axsMyAccountInfo)
        activity.click(R.id.axsAccountInfoChangePassword)
        assertTrue(waitFor { activity.findViewById<View>(R.id.axsChangePasswordNew) != null })

        activity.type(R.id.axsChangePasswordNew, "Babbage1834")
        activity.type(R.id.axsChangePasswordRepeat, "Babbage1834")
        activity.click(R.id.axsChangePasswordSaveBtn)

        assertTrue(waitFor { activity.at(R.id.axs_account_info) })
        AXSSDK.user.signOut()
        assertEquals(AuthFlow.Status.Authenticated, AXSSDK.user.auth.startAuthFlow().signIn("ada@example.com", "Babbage1834").status)
        AXSSDK.user.changePassword("lovelace-42").execute() // the other tests sign in with the first one
    }

    @Test
    fun appearance_savesTheDarkModeAndAppliesIt() {
        signedInOrder()
        val activity = Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get()
        activity.click(R.id.axsMyAccountAppearance)
        activity.click(R.id.axsAppearanceDark)
        try {
            activity.click(R.id.axsAppearanceSave)
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, Services.uiPreferences.nightMode)
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        }
    }

    @Test
    fun webPage_loadsTheUrlItIsOpenedWith() {
        val url = server.rootUrl() + "/website/terms"
        val intent = Intent(RuntimeEnvironment.getApplication(), AXSWebPageActivity::class.java).putExtra("url", url).putExtra("title", "Terms")
        val activity = Robolectric.buildActivity(AXSWebPageActivity::class.java, intent).setup().get()

        assertTrue(waitFor { activity.findViewById<WebView>(R.id.axsWebPageWebView)?.let { shadowOf(it).lastLoadedUrl } == url })
    }

    /** The inbox has no activity of its own: a host puts its graph in an integration activity. */
    class InboxHost : AXSIntegrationActivity(R.navigation.axs_notifications)

    @Test
    fun inbox_listsTheNotificationsAndOpeningOneMarksItRead() {
        signedInOrder()
        val controller = Robolectric.buildActivity(InboxHost::class.java)
        controller.get().setTheme(R.style.Axs_Theme_Default)
        val activity = controller.setup().get()
        assertTrue(waitFor { activity.window.decorView.texts().contains("Doors open at 7pm") })

        val list = activity.findViewById<ViewGroup>(R.id.axsNotificationsList)
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts().contains("Doors open at 7pm") }.performClick()

        assertTrue(waitFor { activity.at(R.id.axs_notification_details) })
        assertTrue(waitFor { AXSSDK.notificationInbox.getNotifications(1, 100).execute().data!!.first { it.title == "Doors open at 7pm" }.read })
    }
}
