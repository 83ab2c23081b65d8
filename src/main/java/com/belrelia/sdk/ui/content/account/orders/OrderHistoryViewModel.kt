/*
 * Loads the user's order history from the tickets repository into a loadable live value, once on
 * creation and again on each reload request. Orders are sorted newest event first.
 */
package com.belrelia.sdk.ui.content.account.orders

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData

internal class OrderHistoryViewModel(
    private val ticketsRepository: TicketsRepository = AXSSDK.user.tickets
) : BaseViewModel() {

    val orderHistory: LoadableLiveData<List<AXSOrder>?> = LoadableLiveData(null)

    init {
        getSortedOrderHistory()
    }

    fun getSortedOrderHistory() {
        orderHistory.load(getScope()) {
            // Null when the response has no data or orders.
            ticketsRepository.getOrderHistory().data?.orders?.sortedByDescending { it.event.startDate }
        }
    }
}
