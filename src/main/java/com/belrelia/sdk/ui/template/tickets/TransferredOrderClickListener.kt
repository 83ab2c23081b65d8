/*
 * Passes a tapped transferred-order row's order, pending flag, transferred tickets and forward
 * target to the owner's callback.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View

private class TransferredOrderClickListener(private val holder:AXSYourTicketsView.TransferredOrderListHolder): View.OnClickListener{
    /**
     * Ignored when the row data isn't transferred-order info or no callback is set.
     */
    override fun onClick(view: View?) {
        (holder.itemData as? AXSYourTicketsViewModel.TransferredOrderInfo)
            ?.let { holder.owner.onTransferredOrderClicked?.invoke(it.order, it.pending, it.transferredTickets, it.forwardedTo) }
    }
}
