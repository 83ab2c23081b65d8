/*
 * Opens the details of a single order given only its id. getIntent puts the id into the intent.
 * onCreate looks the order up in the cached order history, but only when the user is authorized,
 * and finishes the activity at once if no order is found.
 */
package com.belrelia.sdk.ui.content.tickets.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

class AXSOrderDetailsActivity: AXSIntegrationActivity(R.navigation.axs_order_details) {
    companion object {
        private const val KEY_ORDER_ID = "order_id"

        /**
         * Only the id travels in the intent, so the order must still be in the cached history when
         * the activity starts.
         */
        fun getIntent(context: Context, order: AXSOrder): Intent {
            return Intent(context, AXSOrderDetailsActivity::class.java)
                .putExtra(KEY_ORDER_ID, order.id)
        }
    }

    private var order: AXSOrder? = null

    private fun getOrder(): AXSOrder? {
        // A missing extra, an empty cache or an unknown id all yield null.
        val orderId = intent.getStringExtra(KEY_ORDER_ID) ?: return null
        return AXSSDK.user.tickets.getCachedOrderHistory().data
            ?.orders
            ?.find { it.id == orderId }
    }

    override fun getInitialViewModel(): ViewModel? {
        // No view model when no order was found. Otherwise the callback sets the activity result
        // to RESULT_OK.
        return order?.let { order ->
            OrderDetailsViewModel(
                order,
                { setResult(RESULT_OK) }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order is assigned before super.onCreate, so any call to getInitialViewModel from the
        // base onCreate already sees it.
        order = if (!AXSSDK.user.isAuthorized) {
            null
        } else {
            getOrder()
        }
        super.onCreate(savedInstanceState)
        if (order == null) {
            finish()
        }
    }

}
