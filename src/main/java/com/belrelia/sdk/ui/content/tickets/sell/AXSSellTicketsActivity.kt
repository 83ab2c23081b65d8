/*
 * Starts and hosts the sell flow for one cached order. getIntent puts only the order id into the
 * extras, and onCreate looks the order up again before the base class builds the flow.
 * getInitialViewModel passes that order to SellTicketsViewModel, whose callback sets the activity
 * result to OK.
 */
package com.belrelia.sdk.ui.content.tickets.sell

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

/**
 * A container activity for the order sell flow.
 *
 * Reads the order id from its intent; finishes if the user is not authorized
 * or no matching cached order is found.
 */
class AXSSellTicketsActivity() : AXSIntegrationActivity(R.navigation.axs_order_sell_flow) {

    companion object {
        private const val KEY_ORDER_ID = "order_id"

        fun getIntent(context: Context, order: AXSOrder): Intent {
            return Intent(context, AXSSellTicketsActivity::class.java).apply {
                putExtra(KEY_ORDER_ID, order.id)
            }
        }
    }

    private var order: AXSOrder? = null

    private fun getOrder(): AXSOrder? {
        val orderId = intent.getStringExtra(KEY_ORDER_ID)
        return if (orderId == null) {
            null
        } else {
            // Only the cached history is searched, so a missing history or an id with no match
            // returns null.
            AXSSDK.user.tickets.getCachedOrderHistory().data?.orders?.find {
                it.id == orderId
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order is resolved before super.onCreate so that getInitialViewModel already sees it
        // if the base class calls it there.
        order = when (AXSSDK.user.isAuthorized) {
            true -> getOrder()
            else -> null
        }

        super.onCreate(savedInstanceState)

        if (order == null) {
            finish()
        }
    }

    override fun getInitialViewModel(): ViewModel? {
        return order?.let {
            SellTicketsViewModel(it, {
                setResult(RESULT_OK)
            })
        }
    }
}
