/*
 * Shows the tickets of a cached order that were forwarded to one recipient email, and closes
 * itself if none are found. getIntent packs the order id and email. onCreate reads them back,
 * finds the order in the cached order history and keeps that recipient's forwarded tickets in
 * order and transferInfo. getInitialViewModel then builds a review-mode TransferDetailsViewModel
 * from those two fields.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModel

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.ui.R
import com.belrelia.sdk.ui.content.tickets.Tickets
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity

internal class AXSTransferDetailsActivity : AXSIntegrationActivity(
    R.navigation.axs_order_detail_transferred,
) {
    companion object {
        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_EMAIL = "email"

        /**
         * These extra keys are the same strings as KEY_ORDER_ID and KEY_EMAIL, which onCreate
         * reads, so both must change together; a null recipientEmail matches no ticket.
         */
        fun getIntent(
            context: Context,
            order: AXSOrder,
            recipientEmail: String?
        ): Intent = Intent(context, AXSTransferDetailsActivity::class.java)
            .putExtra("order_id", order.id)
            .putExtra("email", recipientEmail)
    }

    private var order: AXSOrder? = null
    private var transferInfo: TransferredOrderInfo? = null

    data class TransferredOrderInfo(
        val transferredTickets: List<AXSTicket>,
        val forwardedTo: AXSTransferRecipient,
        val pending: Boolean,
    )

    /**
     * Returns null when onCreate found no order or no matching tickets; any notification from the
     * view model sets RESULT_OK for the caller.
     */
    override fun getInitialViewModel(): ViewModel? {
        val order = order ?: return null
        val transferInfo = transferInfo ?: return null

        return TransferDetailsViewModel(
            mode = TransferDetailsViewModel.Mode.Review(transferInfo.pending),
            order = order,
            tickets = transferInfo.transferredTickets,
            recipient = transferInfo.forwardedTo,
            onNotificationAction = {
                setResult(Activity.RESULT_OK)
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unauthorized users get no order id, so order stays null and the activity finishes.
        val orderId = if (AXSSDK.user.isAuthorized) {
            intent.getStringExtra(KEY_ORDER_ID)
        } else null

        order = if (orderId != null) {
            // Only the cached history is searched; with no cached data the order is null.
            val orderHistory: AXSOrderHistory? = AXSSDK.user.tickets.getCachedOrderHistory().data
            orderHistory?.orders?.firstOrNull { order ->
                order.id == orderId
            }
        } else null

        val email = intent.getStringExtra(KEY_EMAIL)
        // Tickets of the order that were forwarded to the given recipient
        transferInfo = order?.run {
            tickets?.run {
                filter {
                    // Only Forwarded or ForwardReceived tickets count, and their recipient email
                    // must equal the extra exactly, case included; a null on either side gives
                    // false.
                    if (it.status == AXSTicket.Status.Forwarded || it.status == AXSTicket.Status.ForwardReceived) {
                        it.forwardedTo?.email?.equals(email) == true
                    } else {
                        false
                    }
                }.takeIf { it.isNotEmpty() }?.run {
                    TransferredOrderInfo(
                        transferredTickets = this,
                        forwardedTo = this.first().forwardedTo!!,
                        pending = this.first().status == AXSTicket.Status.Forwarded
                    )
                }
            }
        }

        // Both fields are filled before super.onCreate, so anything the base class does there
        // already sees them.
        super.onCreate(savedInstanceState)

        if (order == null || transferInfo == null) {
            finish()
        }
    }
}
