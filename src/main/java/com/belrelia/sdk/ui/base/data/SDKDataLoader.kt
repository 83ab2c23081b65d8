/*
 * Runs user-profile and order-history requests on the global coroutine scope and exposes them
 * through two LoadableLiveData holders, which cancelAll cancels together. The repository getters
 * read AXSSDK.user on every access instead of storing it.
 */
package com.belrelia.sdk.ui.base.data

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope

object SDKDataLoader {

    private val scope: CoroutineScope = GlobalScope

    internal val userRepository: UserRepository
        get() = AXSSDK.user

    internal val ticketsRepository: TicketsRepository
        get() = AXSSDK.user.tickets

    val orderHistoryTask = LoadableLiveData<AXSOrderHistory?>(null)

    fun reloadUserProfile() {
        userProfileTask.load(scope, true) {
            // The empty let discards the response, so the task's value is Unit.
            userRepository.reloadUserProfile().executeAsync().let { }
        }
    }

    val userProfileTask = LoadableLiveData<Unit?>(null)

    fun cancelAll() {
        orderHistoryTask.cancel()
        userProfileTask.cancel()
    }

    fun getOrderHistory() : AXSOrderHistory? {
        return ticketsRepository.getCachedOrderHistory().data
    }

    fun getUpcomingEvent() : AXSOrder? {
        // A null start date counts as 0 and is filtered out, so only future-dated orders reach
        // minByOrNull; for example, orders starting at now+1h and now+2d yield the now+1h one.
        return getOrderHistory()?.orders?.filter { (it.event.startDate.date?.time ?: 0L) > System.currentTimeMillis() }?.minByOrNull { it.event.startDate.date!!.time }
    }

    fun isOrderHistoryLoading() : Boolean {
        return ticketsRepository.isOrderHistoryLoading
    }

    fun reloadOrderHistory(allowCache: Boolean = false, forceReload: Boolean = true)  {
        orderHistoryTask.load(scope, forceReload) {

            // With allowCache true, a non-null cached history skips the network call; otherwise
            // updateOrderHistory is awaited.
            val cachedHistory = if (allowCache) {
                ticketsRepository.getCachedOrderHistory().data
            } else {
                null
            }
            cachedHistory ?: (ticketsRepository.updateOrderHistory().executeAsync()).data as AXSOrderHistory?
        }
    }

}
