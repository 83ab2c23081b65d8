package com.belrelia.sdk.ui.content

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.hardware.biometrics.BiometricPrompt
import android.os.CancellationSignal
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.flows.AuthFlow
import com.belrelia.sdk.core.utils.Listener
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.auth.AXSSignInActivity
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import stubs.keystore.AndroidKeyStoreStandIn
import java.util.concurrent.Executor

/** The sign-in screen's other ways in: the ways sheet, the social sign-in pages, the partner step after them, the biometric prompt. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class, SignInDialogsTest.FingerShadow::class])
class SignInDialogsTest {
    /** The device's biometric prompt: the test's finger answers it, handing back the key the prompt unlocked. */
    @Implements(BiometricPrompt::class)
    class FingerShadow {
        companion object { var touch: (() -> Unit)? = null }

        @Implementation
        protected fun authenticate(crypto: BiometricPrompt.CryptoObject, cancel: CancellationSignal, executor: Executor, callback: BiometricPrompt.AuthenticationCallback) {
            touch = { executor.execute { callback.onAuthenticationSucceeded(ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult::class.java,
                from(BiometricPrompt.CryptoObject::class.java, crypto), from(Int::class.javaPrimitiveType, 0))) } }
        }
    }

    private fun touchThePrompt() = assertTrue(waitFor { FingerShadow.touch != null }).also { FingerShadow.touch!!(); FingerShadow.touch = null }

    @Before fun setUp() { ScreenKit.start(); AXSSDK.user.signOut() }
    @After fun tearDown() = ScreenKit.stop()

    private fun openSignIn() = Robolectric.buildActivity(AXSSignInActivity::class.java).setup().get()

    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).webView() } }

    /** The provider's page in the dialog the screen opened, once it has loaded. */
    private fun providerPage(): WebView {
        var page: WebView? = null
        assertTrue(waitFor { page = ShadowDialog.getLatestDialog()?.window?.decorView?.webView(); page?.let { shadowOf(it).lastLoadedUrl } != null })
        return page!!
    }

    /** The provider's page sends the browser back to the app, as after the user signed in there. */
    private fun WebView.redirect(url: String) = assertTrue(shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, url))

    /** Picks [way] on the sheet the sign-in screen's "more ways" opens. */
    private fun Activity.pickWay(way: Int) {
        click(R.id.axsSignInMoreWays)
        var sheet: Dialog? = null
        assertTrue(waitFor { sheet = ShadowDialog.getLatestDialog(); sheet?.findViewById<View>(way)?.isShown == true })
        sheet!!.findViewById<View>(way).performClick()
        assertTrue(waitFor { !sheet!!.isShowing })
    }

    @Test
    fun signInWays_blizzardSignsInAndAsksToConfirmTheEmail() {
        val activity = openSignIn()
        activity.pickWay(R.id.axsSignInWayBlizzard)
        val page = providerPage()
        // The page's request carries the state the redirect must echo.
        val ref = Uri.parse(Uri.parse(shadowOf(page).lastLoadedUrl).getQueryParameter("ref"))
        page.redirect("http://localhost/axs/oauth/redirect?state=${ref.getQueryParameter("state")}&code=" + ScreenKit.server.signInElsewhere("blizzard", "ada@example.com"))

        assertTrue(activity.at(R.id.axs_partner_sign_in_fragment))
    }

    @Test
    fun partnerSignIn_afterAppleFinishesSignedIn() {
        val activity = openSignIn()
        activity.pickWay(R.id.axsSignInWayApple)
        providerPage().redirect("http://localhost/axs/oauth/redirect?code=" + ScreenKit.server.signInElsewhere("apple", "ada@example.com"))
        assertTrue(activity.at(R.id.axs_partner_sign_in_fragment))

        activity.click(R.id.axsPartnerSignInBtn)

        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("ada@example.com", AXSSDK.user.profile!!.email)
    }

    @Test
    fun facebook_aRedirectForAnotherRequestIsRefusedWithAWarning() {
        val activity = openSignIn()
        activity.click(R.id.axsSignInWithFB)
        providerPage().redirect("http://localhost/axs/oauth/redirect#state=someone-else&access_token=token")

        assertTrue(activity.shows(activity.getString(R.string.axs_app_unknown_error_action_close)))
        assertFalse(AXSSDK.user.isAuthorized)
    }

    @Test
    fun biometricPrompt_keepsTheSessionAndSignsBackInWithIt() {
        // The SDK's own screens offer no biometrics (they use its not-supported manager): a host app calls the manager.
        AndroidKeyStoreStandIn.install()
        AXSSDK.user.auth.startAuthFlow().signIn("ada@example.com", "lovelace-42")
        val activity = openSignIn()
        var saved: Boolean? = null
        AXSSDK.Modules.Managers.bioAuth.saveBiometricsAuthenticationSession(activity, object : Listener<Boolean> { override fun invoke(data: Boolean) { saved = data } })
        touchThePrompt()
        assertTrue(waitFor { saved == true })
        AXSSDK.user.signOut()

        var result: AuthFlow.Result? = null
        AXSSDK.Modules.Managers.bioAuth.signInWithBiometrics(activity, object : Listener<AuthFlow.Result> { override fun invoke(data: AuthFlow.Result) { result = data } })
        touchThePrompt()

        assertTrue(waitFor { result != null })
        assertEquals(AuthFlow.Status.Authenticated, result!!.status)
        assertEquals("ada@example.com", AXSSDK.user.profile!!.email)
    }
}
