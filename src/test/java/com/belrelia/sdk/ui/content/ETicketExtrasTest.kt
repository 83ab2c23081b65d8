package com.belrelia.sdk.ui.content

import android.app.Application
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.answerDialog
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.server
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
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
import org.robolectric.annotation.Config

/** The e-tickets screen's revoke and brightness, against the ticketing backend stand-in. */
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
    }

    @Test
    fun eTickets_raiseTheBrightnessWhileShownAndRestoreIt() {
        val controller = openETickets()
        assertTrue(controller.get().at(R.id.axs_e_tickets))
        assertEquals(1f, controller.get().window.attributes.screenBrightness)
        controller.pause()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, controller.get().window.attributes.screenBrightness)
    }
}
