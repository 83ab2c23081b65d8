/*
 * Hosts the donations navigation graph for one order and reports the donation result back to the
 * caller. The order is found by id in the cached order history of an authorized user, and it must
 * be resolved before super.onCreate, because getInitialViewModel builds the DonationsViewModel
 * from it. If no order is found, the activity finishes.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.base.utils.ext.toJson
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

class AXSDonationsActivity : AXSIntegrationActivity(R.navigation.axs_donations) {

    companion object {
        private const val KEY_ORDER_ID = "order_id"
        /**
         * Public so the caller can read the chosen charity, as JSON, from the result intent.
         */
        const val KEY_CHARITY = "charity"

        /**
         * Only the order id travels in the intent; getOrder looks the full order up again.
         */
        fun getIntent(context: Context, order: AXSOrder): Intent = Intent(context, AXSDonationsActivity::class.java)
            .putExtra(KEY_ORDER_ID, order.id)
    }

    private var order: AXSOrder? = null

    /**
     * Null when the extra is missing, the cached history has no data, or no order has a matching
     * id.
     */
    private fun getOrder() = intent
        .getStringExtra(KEY_ORDER_ID)?.let { id -> AXSSDK.user.tickets.getCachedOrderHistory().data?.orders?.firstOrNull { it.id == id } }

    override fun getInitialViewModel(): ViewModel? {
        return order?.let { order ->
            DonationsViewModel(order, { notification: Tickets.Notification ->
                val intent = Intent()
                // Every notification sets RESULT_OK, but only RefundDonated with a non-null
                // charity adds the charity extra.
                if (notification is Tickets.Notification.RefundDonated)
                    notification.charity?.let {
                        intent.putExtra(KEY_CHARITY, it.toJson())
                    }
                setResult(Activity.RESULT_OK, intent)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resolved before super.onCreate so the initial view model can use it
        order = if (AXSSDK.user.isAuthorized) getOrder() else null
        super.onCreate(savedInstanceState)
        // Reached when the user isn't authorized or the order wasn't found, so getInitialViewModel
        // returned null.
        if (order == null) finish()
    }
}
