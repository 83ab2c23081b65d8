/*
 * Holds the inputs of one share request and runs it. share() calls shareETickets through the
 * loader on the model's scope. A non-null response counts as success and sends
 * OrderHistoryInvalidated, and the result becomes the loader's data.
 */
package com.belrelia.sdk.ui.content.tickets.share.review

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.tickets.Tickets

class ReviewShareViewModel(val order: AXSOrder, val tickets: List<AXSTicket>, val firstName: String, val lastName: String, val email: String, val onNotificationAction: ((Tickets.Notification) -> Unit)? = null, private val ticketsRepository: TicketsRepository = AXSSDK.user.tickets) : BaseViewModel() {

    /**
     * null means no share has finished yet; true or false is the last result.
     */
    val loader = LoadableLiveData<Boolean?>(null)

    fun share() {
        loader.load(scope) {
            val success = ticketsRepository.shareETickets(tickets, order, firstName, lastName, email).data != null
            if(success){
                onNotificationAction?.invoke(Tickets.Notification.OrderHistoryInvalidated)
            }
            success
        }
    }
}
