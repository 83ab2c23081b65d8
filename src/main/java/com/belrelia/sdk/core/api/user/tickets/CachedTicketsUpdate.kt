/*
 * Applies a patch function to the chosen tickets of one order inside an order history, and puts
 * the rebuilt order back into the history. Tickets are matched by id, and tickets that were not
 * chosen are kept as they are.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.core.models.AXSTicket

internal class CachedTicketsUpdate(private val ticketsToUpdate: List<AXSTicket>, private val order: AXSOrder, private val patcher: (AXSTicket) -> AXSTicket) : (AXSOrderHistory) -> AXSOrderHistory {

    override fun invoke(existingOrderHistory: AXSOrderHistory): AXSOrderHistory {
        // This is a List, so each contains check scans every id.
        val ticketIdsSet = ticketsToUpdate.map { it.id }
        return existingOrderHistory.orders.firstOrNull { it.id == order.id }?.let { existingOrder ->
            val orders = existingOrder.tickets.map { if (ticketIdsSet.contains(it.id)) patcher(it) else it }
            val mutableOrders = existingOrderHistory.orders.toMutableList()
            // Only the first equal order is removed, and the rebuilt order is appended at the end
            // of the list.
            mutableOrders.remove(existingOrder)
            mutableOrders.add(existingOrder.copy(tickets = orders))
            existingOrderHistory.copy(orders = mutableOrders)
        } ?: existingOrderHistory // Order not found in history.
    }
}
