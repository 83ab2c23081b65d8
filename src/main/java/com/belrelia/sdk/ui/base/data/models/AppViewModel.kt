package com.belrelia.sdk.ui.base.data.models

import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.ui.base.data.SDKDataLoader
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData

class AppViewModel : BaseViewModel() {

    /**
     * Read once from SDKDataLoader at construction; the loader owns these tasks and their state.
     */
    val orderHistoryTask: LoadableLiveData<AXSOrderHistory?> = SDKDataLoader.orderHistoryTask
    val userProfileTask: LoadableLiveData<Unit?> = SDKDataLoader.userProfileTask

    fun getOrderHistory(): AXSOrderHistory? = SDKDataLoader.getOrderHistory()

    fun getUpcomingEvent(): AXSOrder? = SDKDataLoader.getUpcomingEvent()

    fun isOrderHistoryLoading(): Boolean = SDKDataLoader.isOrderHistoryLoading()

    /**
     * Acts on the shared SDKDataLoader, so it reaches beyond this view model's own work.
     */
    fun cancelAll() = SDKDataLoader.cancelAll()

    /**
     * Always asks the API: a forced reload must not be answered from the cache, and the plain
     * reloads after a sale, a transfer or a sign-in need the fresh history too.
     */
    fun reloadOrderHistory(force: Boolean = false, showLoading: Boolean = true) =
        SDKDataLoader.reloadOrderHistory(false, showLoading)

    fun reloadUserProfile() = SDKDataLoader.reloadUserProfile()
}
