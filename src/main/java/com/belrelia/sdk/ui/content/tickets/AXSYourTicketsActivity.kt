/*
 * Hosts the your-tickets navigation graph and, while in the foreground, listens for in-app
 * broadcasts. A request to navigate to My Account closes this screen and opens the account
 * activity instead.
 */
package com.belrelia.sdk.ui.content.tickets

import android.content.BroadcastReceiver
import android.content.Intent

import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.data.InAppBroadcast
import com.belrelia.sdk.ui.content.account.AXSMyAccountActivity
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

internal class AXSYourTicketsActivity : AXSIntegrationActivity(R.navigation.axs_your_tickets) {

    private var axsBroadcastReceiver: BroadcastReceiver? = null

    override fun onPause() {
        super.onPause()
        axsBroadcastReceiver?.let {
            InAppBroadcast.unregisterReceiver(this, it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means the receiver only hears broadcasts
        // while this screen is visible.
        axsBroadcastReceiver = InAppBroadcast.registerReceiver(this) { broadcast ->
            if (broadcast == InAppBroadcast.NavigateToMyAccount) {
                // This screen finishes first, so pressing back from My Account does not return to
                // it.
                finish()
                startActivity(Intent(this, AXSMyAccountActivity::class.java))
            }
        }
    }
}
