/*
 * Holds one recipient's tickets for an order and runs recall or transfer on them through the
 * tickets repository. Each action runs inside loader.load on the view model scope and yields true
 * or false. On success it sends OrderHistoryInvalidated through onNotificationAction before
 * returning.
 */
package com.belrelia.sdk.ui.content.tickets.details.transferred

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.content.tickets.Tickets

internal class TransferDetailsViewModel(
    val mode: Mode,
    val order: AXSOrder,
    val tickets: List<AXSTicket>,
    val recipient: AXSTransferRecipient,
    val onNotificationAction: ((Tickets.Notification) -> Unit)? = null,
    private val ticketsRepository: TicketsRepository = AXSSDK.user.tickets
) : BaseViewModel() {
    sealed class Mode {
        data class Review(
            val pending: Boolean
        ) : Mode()
        object Preview : Mode()
    }

    /**
     * Starts at null before any action has run; afterwards it holds the last action's true or
     * false result.
     */
    val loader: LoadableLiveData<Boolean?> = LoadableLiveData(null)

    fun recall() {
        loader.load(scope) {
            // Success means the response carried non-null data; any response without data counts
            // as failure and sends no notification.
            val success = ticketsRepository.recallFlashTickets(
                tickets = tickets,
                order = order
            ).data != null
            if (success) {
                onNotificationAction?.invoke(Tickets.Notification.OrderHistoryInvalidated)
            }
            success
        }
    }

    fun transfer() {
        loader.load(scope) {
            // Unlike recall, this also passes the recipient held by the view model.
            val success = ticketsRepository.transferFlashTickets(
                tickets = tickets,
                order = order,
                recipient = recipient
            ).data != null
            if (success) {
                onNotificationAction?.invoke(Tickets.Notification.OrderHistoryInvalidated)
            }
            success
        }
    }

}
