/*
 * Runs the ticket-transfer navigation flow for a single order, whose id travels in the launching
 * intent. On creation the order is looked up in the SDK's cached order history, but only for an
 * authorized user. This lookup happens before super.onCreate, so the order is already set when the
 * base class runs. If no order is found, the activity finishes. The view model's notification
 * callback marks the activity result as RESULT_OK.
 */
package com.belrelia.sdk.ui.content.tickets.transfer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

class AXSTransferTicketsActivity : AXSIntegrationActivity(R.navigation.axs_order_transfer_flow) {

    companion object {
        private const val KEY_ORDER_ID = "order_id"

        fun getIntent(
            context: Context,
            order: AXSOrder,
        ) = Intent(context, AXSTransferTicketsActivity::class.java)
            .putExtra(KEY_ORDER_ID, order.id)
    }

    private var order: AXSOrder? = null

    /**
     * Returns null when the intent has no id, when the cached history holds no data, or when no
     * order matches; the first order with the id wins.
     */
    private fun getOrder(): AXSOrder? {
        val orderId = intent.getStringExtra(KEY_ORDER_ID) ?: return null
        val ordersHistory = AXSSDK.user.tickets.getCachedOrderHistory().data
        return ordersHistory?.orders?.firstOrNull { it.id == orderId }
    }

    override fun getInitialViewModel(): ViewModel? {
        // Without a resolved order no view model is built, and onCreate then finishes the
        // activity.
        val initOrder = order ?: return null
        return TransferFlashTicketsViewModel(
            order = initOrder,
            onNotificationAction = {
                setResult(Activity.RESULT_OK)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate so the order is in place during the base setup; an
        // unauthorized user always gets null here.
        order = when {
            !AXSSDK.user.isAuthorized -> null
            else -> getOrder()
        }

        super.onCreate(savedInstanceState)

        if (order == null) {
            finish()
        }
    }
}
