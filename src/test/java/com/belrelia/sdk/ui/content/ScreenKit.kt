package com.belrelia.sdk.ui.content

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.Settings
import com.belrelia.sdk.core.base.AXSEnvironment
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.ticketing.TicketingServer

/** Set-up the ticketing screen tests share: a fresh backend stand-in per test, the SDK pointed at it, and view helpers. */
object ScreenKit {
    lateinit var server: TicketingServer

    fun start() {
        server = TicketingServer.start(0)
        val context = RuntimeEnvironment.getApplication()
        // The manifest here is not merged with the libraries' ones, so their start-up providers (WorkManager, Picasso) are absent.
        try { WorkManager.initialize(context, Configuration.Builder().build()) } catch (alreadyDone: IllegalStateException) {}
        try { Picasso.setSingletonInstance(Picasso.Builder(context).build()) } catch (alreadyDone: IllegalStateException) {}
        Settings.getInstance().setApiHost(server.rootUrl())
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context)
        AXSSDK.init(context, AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null))
    }

    fun stop() {
        AXSSDK.user.signOut() // no signed-in user is left for the next test class
        server.stop()
    }

    /** Signs [email] in and gives the order [id] of the order history the backend returns. */
    fun signedInOrder(id: String, email: String = "ada@example.com", password: String = "lovelace-42"): AXSOrder {
        AXSSDK.user.auth.startAuthFlow().signIn(email, password)
        return AXSSDK.user.tickets.updateOrderHistory().execute().data!!.orders.first { it.id == id }
    }

    /** Runs the main looper, its clock going on (frames, delayed posts), until [done] holds, while the screens' background work answers. */
    fun waitFor(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    fun Activity.shows(text: String) = waitFor { window.decorView.texts().any { it.contains(text) } }

    fun Activity.type(id: Int, text: String) = findViewById<View>(id).let { (it as? TextInputLayout)?.editText ?: it as TextView }.setText(text)

    fun Activity.click(id: Int) = assertTrue(waitFor { findViewById<View>(id)?.isShown == true }).also { findViewById<View>(id).performClick() }

    fun Activity.at(destination: Int) = waitFor { (this as AXSIntegrationActivity).findNavController().currentDestination?.id == destination }

    /** Picks the item at [index] of the drop-down a spinner opens. */
    fun Activity.choose(spinner: Int, index: Int) {
        click(spinner)
        assertTrue(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index)
    }

    /** Presses [which] on the alert dialog the screen shows. */
    fun answerDialog(which: Int = DialogInterface.BUTTON_POSITIVE) {
        assertTrue(waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(which).performClick()
    }
}
