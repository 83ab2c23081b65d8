/*
 * Holds the selected charity and the state of the donation request for one order. selectCharity
 * stores the selection, and donate reads it when the user confirms. donate runs the request in the
 * view model's scope and, on success, sends a RefundDonated notification to the host activity.
 */
package com.belrelia.sdk.ui.content.tickets.details.donations

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSCharity
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.tickets.Tickets

class DonationsViewModel(
    val order: AXSOrder,
    private val onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
    private val ticketsRepository: TicketsRepository = AXSSDK.user.tickets
) : BaseViewModel() {

    val selectedCharity = AppLiveData<AXSCharity?>(null)
    val donationProgress = LoadableLiveData<Unit?>(null)

    val donationsUrl
        get() = ticketsRepository.getDonationsUrl()

    fun donate() {
        // The loader returns Unit only when a charity is selected and the request returns data.
        // Otherwise it returns null, which the fragment treats as a failure.
        donationProgress.load(scope, loader = {
            selectedCharity.value?.let { charity ->
                ticketsRepository
                    .requestDonation(order, charity.id)
                    .executeAsync().data?.let {
                        onNotificationAction?.invoke(Tickets.Notification.RefundDonated(charity))
                        Unit
                    }
            }
        })
    }

    fun selectCharity(charity: AXSCharity?) {
        // Uses postValue because the JS bridge calls this off the main thread.
        selectedCharity.postValue(charity)
    }
}
