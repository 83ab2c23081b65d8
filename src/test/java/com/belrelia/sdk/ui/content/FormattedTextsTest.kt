package com.belrelia.sdk.ui.content

import android.app.AlertDialog
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.NotificationSchedulerProvider
import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.notifications.DisabledInAppNotificationScheduler
import com.belrelia.sdk.core.receivers.UpcomingEventReceiver
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.ScreenKit.at
import com.belrelia.sdk.ui.content.ScreenKit.click
import com.belrelia.sdk.ui.content.ScreenKit.shows
import com.belrelia.sdk.ui.content.ScreenKit.signedInOrder
import com.belrelia.sdk.ui.content.ScreenKit.texts
import com.belrelia.sdk.ui.content.ScreenKit.type
import com.belrelia.sdk.ui.content.ScreenKit.waitFor
import com.belrelia.sdk.core.utils.Listener
import com.belrelia.sdk.ui.content.auth.AXSSignInActivity
import com.belrelia.sdk.ui.content.tickets.AXSYourTicketsActivity
import com.belrelia.sdk.ui.content.tickets.details.AXSOrderDetailsActivity
import java.io.File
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import stubs.keystore.AndroidKeyStoreStandIn

/** Texts the screens build from the values the code passes (recipients, counts, titles) or from pieces around links. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class, shadows = [LinkMovementShadow::class])
class FormattedTextsTest {
    @Before fun setUp() = ScreenKit.start()
    @After fun tearDown() = ScreenKit.stop()

    private val context get() = RuntimeEnvironment.getApplication()

    private fun View.find(text: String): View? =
        if (this is TextView && this.text.toString() == text) this
        else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find(text) } }

    @Test
    fun yourTickets_eachTransferredRowNamesItsRecipient() {
        val order = signedInOrder("o-2") // one ticket forwarded to carl@example.com; the other now goes to Emmy
        AXSSDK.user.tickets.transferFlashTickets(order.tickets.filter { it.id == "3003" }, order,
            AXSTransferRecipient(null, "emmy@example.com", "Emmy", "Noether")).execute()
        AXSSDK.user.tickets.updateOrderHistory().execute()
        val activity = Robolectric.buildActivity(AXSYourTicketsActivity::class.java).setup().get()
        assertTrue(activity.shows("Winter Concert"))
        activity.window.decorView.find("Your tickets tab transferred")!!.performClick()
        assertTrue(activity.shows("Waiting for carl@example.com to accept"))
        assertTrue(activity.shows("Waiting for emmy@example.com to accept"))

        val decor = activity.window.decorView
        val image = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(image))
        File("target/your-tickets-transferred.png").outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun transfer_successMessageGivesTheCountAndTheRecipient() {
        val intent = AXSOrderDetailsActivity.getIntent(context, signedInOrder("o-2"))
        val activity = Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, intent).setup().get()
        assertTrue(activity.at(R.id.axs_mobile_id))
        activity.click(R.id.axsMobileIdTicketsTransferBtn)
        assertTrue(activity.at(R.id.axs_transfer_flash_tickets))
        val list = activity.findViewById<RecyclerView>(R.id.axsTransferFlashTicketsList)
        assertTrue(waitFor { list.childCount > 1 })
        list.getChildAt(1).findViewById<CheckBox>(R.id.axsListItemSelectableTicketChecked).performClick()
        activity.type(R.id.axsTransferFlashTicketsRecipientFirstName, "Emmy")
        activity.type(R.id.axsTransferFlashTicketsRecipientLastName, "Noether")
        activity.type(R.id.axsTransferFlashTicketsRecipientEmail, "emmy@example.com")
        activity.click(R.id.axsTransferFlashTicketsContinueBtn)
        activity.click(R.id.axsTransferDetailsConfirmBtn)

        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals("1 ticket was transferred to emmy@example.com.", message)
    }

    @Test
    fun eTickets_covidNoticeReadsAsOneSentence() {
        val intent = AXSOrderDetailsActivity.getIntent(context, signedInOrder("o-1"))
        Robolectric.buildActivity(AXSOrderDetailsActivity::class.java, intent).setup()
        assertTrue(waitFor { ShadowDialog.getLatestDialog() is androidx.appcompat.app.AlertDialog })
        val notice = ShadowDialog.getLatestDialog().window!!.decorView.texts()
        assertTrue(notice.toString(), notice.contains(
            "Before you enter the event, please read and accept the terms of use, the purchase agreement and the assumption of risk."))
    }

    @Test
    fun biometricPrompt_namesTheAccount() {
        AndroidKeyStoreStandIn.install()
        signedInOrder("o-1")
        val activity = Robolectric.buildActivity(AXSSignInActivity::class.java).setup().get()
        AXSSDK.Modules.Managers.bioAuth.saveBiometricsAuthenticationSession(activity, object : Listener<Boolean> { override fun invoke(data: Boolean) {} })
        assertTrue(waitFor { ShadowBiometricPrompt.getCurrentPrompt() != null })
        assertEquals("Sign in as ada@example.com", ShadowBiometricPrompt.getCurrentPrompt()!!.title)
        ShadowBiometricPrompt.cancelCurrentSession()
    }

    @Test
    fun eventReminder_namesTheEvent() {
        // Reminders are on when the host gives the SDK a day-of-event intent.
        AXSSDK.init(context, AXSSDK.Config.Builder(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1")
            .setDayOfEventPushNotificationEnabled(PendingIntent.getActivity(context, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)).build())
        // The SDK reads that intent once per process; an earlier test in this JVM may have set it up without one.
        if (AXSSDK.Modules.Managers.notificationScheduler is DisabledInAppNotificationScheduler) {
            val lazy = AXSSDK.Modules.Managers::class.java.getDeclaredField("notificationScheduler\$delegate").apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, NotificationSchedulerProvider.invoke())
        }
        signedInOrder("o-1")
        UpcomingEventReceiver().onReceive(context, null)
        val shown = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals("Winter Concert is today", shown.single().extras.getString(Notification.EXTRA_TITLE))
    }
}
