/*
 * Replaces the order in an order history that has the same id as the given order, and returns the
 * history unchanged when no order has that id.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory

internal class CachedOrderUpdate(private val updatedOrder: AXSOrder) : (AXSOrderHistory) -> AXSOrderHistory {
    override fun invoke(nullableOrderHistory: AXSOrderHistory): AXSOrderHistory = with(nullableOrderHistory) {
        orders.firstOrNull { it.id == updatedOrder.id }?.let { existingOrder ->
            val mutableOrders = orders.toMutableList()
            mutableOrders.remove(existingOrder)
            // The new order is appended, so it moves to the end of the list rather than keeping
            // its old position.
            mutableOrders.add(updatedOrder)
            copy(orders = mutableOrders)
        } ?: this
    }
}
