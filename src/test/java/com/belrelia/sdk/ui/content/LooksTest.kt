package com.belrelia.sdk.ui.content

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.signedInOrder
import com.belrelia.sdk.ui.content.ScreenKit.type
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.account.AXSMyAccountActivity
import com.belrelia.sdk.ui.content.auth.AXSSignInActivity
import com.belrelia.sdk.ui.template.AXSBanner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Colours as drawn: a banner over a form, and the theme Customize switches to. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class LooksTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    /** Draws the screen, writes it to target/[name].png and gives the drawing. */
    private fun Activity.draw(name: String): Bitmap {
        val decor = window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return bitmap
    }

    /** The drawn colour 4 pixels in from the left edge of [view], [y] pixels down (by default halfway). */
    private fun Bitmap.pixel(view: View, y: Int = view.height / 2) = IntArray(2).also { view.getLocationInWindow(it) }.let { getPixel(it[0] + 4, it[1] + y) }

    /** The drawn colours of [view]'s area. */
    private fun Bitmap.region(view: View) = IntArray(2).also { view.getLocationInWindow(it) }
        .let { IntArray(view.width * view.height).also { px -> getPixels(px, 0, view.width, it[0], it[1], view.width, view.height) }.toList() }

    @Test
    fun banner_coversTheFormItLiesOver() {
        AXSSDK.user.signOut()
        val activity = Robolectric.buildActivity(AXSSignInActivity::class.java).setup().get()
        activity.click(R.id.axsSignInResetPassword)
        assertTrue(waitFor { activity.findViewById<View>(R.id.axsForgotPasswordEmail) != null })
        activity.type(R.id.axsForgotPasswordEmail, "ada@example.com")
        activity.click(R.id.axsForgotPasswordResetBtn)
        assertTrue(activity.at(R.id.axs_sign_in_fragment))
        val banner = activity.findViewById<AXSBanner>(R.id.axsSignInBanner)
        assertTrue(waitFor { banner.isShown })

        val screen = activity.draw("looks-sign-in-banner")
        val form = (banner.parent as ViewGroup).getChildAt(0) // the form's scroll view, under the banner
        assertEquals(255, Color.alpha(screen.pixel(banner)))
        assertNotEquals(screen.pixel(form), screen.pixel(banner))
    }

    @Test
    fun customize_switchingTheThemeRecoloursItsScreenAndTheNextOnes() {
        signedInOrder("o-1")
        val account = Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get()
        assertTrue(account.shows(account.getString(R.string.axs_my_account_customize)))
        val labelBefore = account.draw("looks-account-default").region(account.findViewById(R.id.axsMyAccountCustomizeLabel))
        account.click(R.id.axsMyAccountCustomize)
        assertTrue(account.at(R.id.axs_customize))
        assertTrue(account.shows("501"))
        val root = account.findViewById<ViewGroup>(R.id.axsCustomizeRoot)
        val switch = account.findViewById<View>(R.id.axsCustomizeSwitchThemeBtn)
        val orchid = account.draw("looks-customize-orchid").let { listOf(it.pixel(root, root.height - 4), it.pixel(switch)) }

        account.click(R.id.axsCustomizeSwitchThemeBtn)
        val peachSwitch = root.getChildAt(root.childCount - 1).findViewById<View>(R.id.axsCustomizeSwitchThemeBtn)
        assertNotEquals(switch, peachSwitch)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the new theme's circular reveal
        val peach = account.draw("looks-customize-peach").let { listOf(it.pixel(root, root.height - 4), it.pixel(peachSwitch)) }
        assertNotEquals(orchid[0], peach[0]) // the background
        assertNotEquals(orchid[1], peach[1]) // the switch button

        val next = Robolectric.buildActivity(AXSMyAccountActivity::class.java).setup().get()
        assertTrue(next.shows(next.getString(R.string.axs_my_account_customize)))
        assertNotEquals(labelBefore, next.draw("looks-account-peach").region(next.findViewById(R.id.axsMyAccountCustomizeLabel)))
    }
}
