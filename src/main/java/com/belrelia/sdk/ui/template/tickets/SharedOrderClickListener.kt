/*
 * Forwards a tap on a shared-order row to the owner's shared-order callback, with no refund check.
 */
package com.belrelia.sdk.ui.template.tickets

import android.view.View

private class SharedOrderClickListener(private val holder:AXSYourTicketsView.SharedOrderListHolder): View.OnClickListener{
    /**
     * No-op when the row data is not available-order info or no callback is set.
     */
    override fun onClick(view: View?) {
        (holder.itemData as? AXSYourTicketsViewModel.AvailableOrderInfo)
            ?.let { holder.owner.onSharedOrderClicked?.invoke(it.order) }
    }
}
