/*
 * Turns a tap on an available-order row into a call to the owner's order-click callback, passing
 * the row's order.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View

private class AvailableOrderClickListener(private val holder:AXSYourTicketsView.AvailableOrderListHolder): View.OnClickListener{
    /**
     * Nothing happens when the row holds another kind of data, the holder judges the order's
     * refund as refunded, or no callback is set.
     */
    override fun onClick(view: View?) {
        (holder.itemData as? AXSYourTicketsViewModel.AvailableOrderInfo)
            ?.takeIf { !holder.isRefunded(it.order.refund)}
            ?.let { holder.owner.onAvailableOrderClicked?.invoke(it.order)  }
    }
}
