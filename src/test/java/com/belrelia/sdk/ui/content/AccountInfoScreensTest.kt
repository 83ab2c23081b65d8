package com.belrelia.sdk.ui.content

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.Services
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.signedInOrder
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.account.AXSMyAccountActivity
import com.belrelia.sdk.ui.data.repositories.SpecialTheme
import com.belrelia.sdk.ui.data.uiPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My account's about, customize and help entries, against the ticketing backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class AccountInfoScreensTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    private fun openMyAccount() = signedInOrder("o-1").let { Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get() }

    @Test
    fun about_opensTheTermsTheBackendGives() {
        val activity = openMyAccount()
        activity.click(R.id.axsMyAccountAbout)
        assertTrue(activity.at(R.id.axs_account_about))
        activity.click(R.id.axsAccountAboutTermsConditions)

        assertTrue(activity.at(R.id.axs_web_page_fragment))
        assertTrue(waitFor { activity.findViewById<WebView>(R.id.axsWebPageWebView)?.let { shadowOf(it).lastLoadedUrl } == "https://tickets.example/us/terms" })
    }

    @Test
    fun customize_showsTheMobileIdAndSavesTheNextTheme() {
        val activity = openMyAccount()
        activity.click(R.id.axsMyAccountCustomize)
        assertTrue(activity.at(R.id.axs_customize))
        assertTrue(activity.shows("501")) // the linked member's code
        activity.click(R.id.axsCustomizeSwitchThemeBtn)

        assertEquals(SpecialTheme.Peach, Services.uiPreferences.currentSpecialTheme)
    }

    @Test
    fun help_opensTheRegionsHelpPageInTheBrowser() {
        val activity = openMyAccount()
        activity.click(R.id.axsMyAccountSupport)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse(AXSSDK.locales.region.helpUrl), started.data)
    }
}
