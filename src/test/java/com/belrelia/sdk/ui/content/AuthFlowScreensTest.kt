package com.belrelia.sdk.ui.content

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.server
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.signedInOrder
import com.belrelia.sdk.ui.content.ScreenKit.type
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.account.AXSMyAccountActivity
import com.belrelia.sdk.ui.content.auth.AXSSignInActivity
import com.belrelia.sdk.ui.content.auth.AXSSignUpActivity
import com.belrelia.sdk.ui.content.auth.signin.SignInFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Locale

/** The steps sign-in and sign-up lead to (consent, migration, e-mail check, stale password) and creating a password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class AuthFlowScreensTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() {
        AXSSDK.locales.region = LocalesRepository.RegionData.fromLocale(Locale.getDefault())
        ScreenKit.stop()
    }

    /** The sign-in screen, signed out, as the app opens it. */
    private fun signInScreen(): Activity {
        AXSSDK.user.signOut()
        return Robolectric.buildActivity(AXSSignInActivity::class.java).setup().get().also { assertTrue(it.at(R.id.axs_sign_in_fragment)) }
    }

    private fun Activity.signIn(email: String, password: String) {
        type(R.id.axsSignInEmail, email)
        type(R.id.axsSignInPassword, password)
        click(R.id.axsSignInBtn)
    }

    @Test
    fun marketingConsent_afterFacebookSignInInTheUkSavesTheConsent() {
        AXSSDK.locales.region = LocalesRepository.RegionData.UK
        val activity = signInScreen()
        val signIn = (activity as FragmentActivity).supportFragmentManager.fragments
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<SignInFragment>().single()
        signIn.model.signInWithFacebook("fb-token", "fb-ada") // what the Facebook dialog hands back

        assertTrue(activity.at(R.id.axs_gdpr_agreement_fragment))
        activity.findViewById<CheckBox>(R.id.axsGdprAcceptedCheckbox).isChecked = true
        activity.click(R.id.axsGdprAgreementSignUpBtn)

        assertTrue(activity.at(R.id.axs_partner_sign_in_fragment)) // only the optional e-mail check is left
        assertTrue(server.profile("ada@example.com").get("marketing_consent").asBoolean)
    }

    @Test
    fun signUp_inTheUkTheTermsCanBeAcceptedAndTheFormBecomesReady() {
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.UK) // the screen's legal data fetch re-reads the region from the locale
        try {
            AXSSDK.user.signOut()
            val activity = Robolectric.buildActivity(AXSSignUpActivity::class.java).setup().get()
            assertTrue(waitFor { activity.findViewById<View>(R.id.axsSignUpBtn)?.isShown == true })
            assertTrue(activity.findViewById<View>(R.id.axsGdprAcceptedCheckbox).isShown)

            activity.type(R.id.axsSignUpFirstName, "Grace")
            activity.type(R.id.axsSignUpLastName, "Hopper")
            activity.type(R.id.axsSignUpEmail, "grace@example.com")
            activity.type(R.id.axsSignUpPassword, "Cobol1959")
            activity.click(R.id.axsSignUpTermsCheckbox)

            assertTrue(activity.findViewById<Button>(R.id.axsSignUpBtn).isEnabled)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun wrongPassword_showsTheBackendsMessageUnderTheForm() {
        val activity = signInScreen()
        activity.signIn("ada@example.com", "not-her-password")

        val error = activity.findViewById<TextView>(R.id.axsSignInError)
        assertTrue(waitFor { error.isShown })
        assertEquals("invalid email or password", error.text.toString())
        assertFalse(AXSSDK.user.isAuthorized)
    }

    @Test
    fun migration_mailsTheLinkForAnAccountWithoutFlashSeats() {
        val activity = signInScreen()
        activity.signIn("lena@example.com", "stream-it")
        assertTrue(activity.at(R.id.axs_verify_account_fragment))

        activity.click(R.id.axsVerifyAccountSendEmail)

        assertTrue(activity.shows("Verify account notification email sent"))
        assertEquals(1, server.mailsSentTo("lena@example.com"))
    }

    @Test
    fun unverifiedEmail_resendsThenPollsUntilVerified() {
        AXSSDK.user.auth.startAuthFlow().signUp("Grace", "Hopper", "grace@example.com", "Cobol1959", false, AXSSDK.locales.defaultLegal)
        val activity = signInScreen()
        activity.signIn("grace@example.com", "Cobol1959")
        assertTrue(activity.at(R.id.axs_unverified_account_fragment))
        val before = server.mailsSentTo("grace@example.com")

        activity.click(R.id.axsUnverifiedEmailSendEmail)
        assertTrue(waitFor { server.mailsSentTo("grace@example.com") == before + 1 })
        server.verifyEmail("grace@example.com")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // the next check of the poll

        assertTrue(activity.shows("Auth notification email verified message"))
        assertTrue(activity.at(R.id.axs_verify_account_fragment)) // then the account has only its optional migration left
    }

    @Test
    fun newPassword_replacesTheStalePasswordAndFinishesSignIn() {
        val activity = signInScreen()
        activity.signIn("bob@example.com", "old-secret")
        assertTrue(activity.at(R.id.axs_new_password_fragment))

        activity.type(R.id.axsNewPasswordPassword, "Fresh1234")
        activity.type(R.id.axsNewPasswordConfirmPassword, "Fresh1234")
        activity.click(R.id.axsNewPasswordConfirmBtn)

        assertTrue(waitFor { activity.isFinishing })
        assertTrue(AXSSDK.user.isAuthorized)
        AXSSDK.user.signOut()
        assertEquals(AuthFlow.Status.Authenticated, AXSSDK.user.auth.startAuthFlow().signIn("bob@example.com", "Fresh1234").status)
    }

    @Test
    fun createPassword_beforeDisconnectingFacebook() {
        signedInOrder("o-1")
        val activity = Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get()
        activity.click(R.id.axsMyAccountInfo)
        activity.click(R.id.axsAccountInfoFacebookBtn)
        assertTrue(activity.at(R.id.axs_create_password))

        activity.type(R.id.axsCreatePasswordPassword, "Babbage1834")
        activity.type(R.id.axsCreatePasswordRepeat, "Babbage1834")
        activity.click(R.id.axsCreatePasswordSaveBtn)

        assertTrue(activity.at(R.id.axs_account_info))
        assertTrue(waitFor { !server.profile("ada@example.com").getAsJsonObject("social").getAsJsonObject("facebook").get("active").asBoolean })
        AXSSDK.user.signOut()
        assertEquals(AuthFlow.Status.Authenticated, AXSSDK.user.auth.startAuthFlow().signIn("ada@example.com", "Babbage1834").status)
    }
}
