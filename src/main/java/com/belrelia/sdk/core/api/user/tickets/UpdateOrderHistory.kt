/*
 * Fetches the user's order history from a start date for the given statuses, and stores the result
 * in the cache. Orders that are cached for services listed as failed are added back to the result.
 * The isOrderHistoryLoading flag is cleared in finally, so it resets even when the call throws.
 * Without a user id, the function returns an unauthorized error request before the flag is set.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

import kotlinx.coroutines.yield

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal suspend fun TicketsRepository.updateOrderHistory(fromDate: Date?, statuses: List<String>): AXSRequest<*> {
    val userId = userRepositoryProvider().profile?.userId ?: return AXSRequest<AXSOrderHistory>(null, AXSAuthorizationApiError().with {
        unauthorized = true
    }, 0)

    // Defaults to two days back, in UTC.
    val fromOrDate = fromDate ?: Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { add(Calendar.DAY_OF_MONTH, -2) }.time

    isOrderHistoryLoading = true

    val call = AXSCall { orderHistoryApiProvider().getOrderHistory(userId, fromOrDate, statuses) }

    return try { with(call.execute()) {
        if (data != null) {
            notificationManagerProvider().scheduleUpcomingNotification()
        }

        data?.let { data ->
            val backupOrder = cacheManagerProvider().orderHistory
            val failedServices = data.failedServices

            var result = data

            // Keep cached orders of services that failed to respond.
            if (backupOrder != null && !failedServices.isNullOrEmpty()) {
                // For example, if failedServices names one system, the cached orders of that
                // system are appended after the fresh orders.
                val orders = backupOrder.orders.filter { failedServices.contains(it.system) }
                val allOrders = mutableListOf<AXSOrder>().apply {
                    addAll(data.orders)
                    addAll(orders)
                }
                result = data.copy(orders = allOrders)
            }
            // Gives coroutine cancellation a chance to take effect before the cache is
            // overwritten.
            yield()
            cacheManagerProvider().orderHistory = result
            AXSRequest<AXSOrderHistory>(result, null, 0)
        } ?: this.toRequest()
    } } finally {
        isOrderHistoryLoading = false
    }
}
