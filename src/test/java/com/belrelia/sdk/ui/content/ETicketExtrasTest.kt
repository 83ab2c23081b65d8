package com.belrelia.sdk.ui.content

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.Settings
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.SDKDataLoader
import com.belrelia.sdk.ui.content.ScreenKit.answerDialog
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.server
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.texts
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity
import com.belrelia.sdk.ui.content.tickets.details.AXSOrderDetailsActivity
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
import org.robolectric.shadows.ShadowDialog

/** The e-tickets screen's revoke and brightness, and the offline barcode sheet, against the ticketing backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class ETicketExtrasTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    private fun openETickets() = Robolectric.buildActivity(AXSOrderDetailsActivity::class.java,
        AXSOrderDetailsActivity.getIntent(RuntimeEnvironment.getApplication(), ScreenKit.signedInOrder("o-1"))).setup()

    @Test
    fun revoke_takesTheSharedTicketBackAndShowsItsBarcode() {
        val activity = openETickets().get()
        assertTrue(activity.at(R.id.axs_e_tickets))
        val firstRow = { (activity.findViewById<ViewPager2>(R.id.axsETicketsBarcodeList).getChildAt(0) as RecyclerView).getChildAt(0) }
        assertTrue(waitFor { firstRow()?.findViewById<View>(R.id.axsETicketListItemMissingDescription)?.isShown == true }) // shared
        activity.click(R.id.axsETicketRevokeBtn)
        answerDialog()

        assertTrue(waitFor { server.order("u-1001", "o-1").toString().contains("\"value\":\"BC-1\",\"statusId\":4") })
        assertTrue(waitFor { firstRow().findViewById<View>(R.id.axsETicketListItemBarcode).isShown })
        assertTrue(waitFor { !SDKDataLoader.orderHistoryTask.isLoading }) // the app-wide history reload it starts lands (and caches) now
    }

    @Test
    fun eTickets_raiseTheBrightnessWhileShownAndRestoreIt() {
        val controller = openETickets()
        assertTrue(controller.get().at(R.id.axs_e_tickets))
        assertEquals(1f, controller.get().window.attributes.screenBrightness)
        controller.pause()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, controller.get().window.attributes.screenBrightness)
    }

    @Test
    fun offlineSheet_fromTheNoInternetBannerShowsTheStoredBarcode() {
        // The app-wide task an earlier test loaded: Robolectric clears the main looper between tests, which can drop its
        // posted result and leave LiveData's pending slot full, so every later post is dropped; empty the slot, then reset.
        shadowOf(Looper.getMainLooper()).idle()
        LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }
            .set(SDKDataLoader.orderHistoryTask, LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null))
        SDKDataLoader.orderHistoryTask.setValue(null, isLoading = false)
        AXSSDK.user.auth.startAuthFlow().signIn("ada@example.com", "lovelace-42")
        Settings.getInstance().setApiHost("http://127.0.0.1:9") // no answer: the order history can't load
        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java).setup().get()
        val noInternet = activity.getString(R.string.axs_your_tickets_notification_no_internet)
        assertTrue(activity.shows(noInternet))
        activity.click(R.id.axsBannerTextBtn)

        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.axsOfflineBarcodeEmail) != null })
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("ada@example.com", sheet.findViewById<TextView>(R.id.axsOfflineBarcodeEmail).text.toString())
        assertTrue(waitFor { sheet.window!!.decorView.texts().contains("501") }) // the linked member's code
    }
}
