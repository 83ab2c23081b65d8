/*
 * Holds one order for the outbox screen. On top of the shared ticket-details model, it adds the
 * age of the cached order history and turns each ticket's Base64 barcode into a bitmap.
 */
package com.belrelia.sdk.ui.content.tickets.details.outbox

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.content.events.EventsRepository
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.utils.secondsAgo
import com.belrelia.sdk.ui.content.tickets.details.base.TicketDetailsBaseViewModel

/**
 * lastUpdated is computed once, at construction, from the cached order history. It is null when
 * nothing is cached and does not refresh while this model lives.
 */
class OutboxViewModel(
    order: AXSOrder,
    ticketsRepository: TicketsRepository = AXSSDK.user.tickets,
    eventsRepository: EventsRepository = AXSSDK.events,
    config: AXSSDK.Config = AXSSDK.config
    ): TicketDetailsBaseViewModel(order, {}, ticketsRepository, eventsRepository, config) {

    // Returns number of seconds ago the order history was last updated.
    val lastUpdated: Int? = (ticketsRepository.getCachedOrderHistory().data as AXSOrderHistory?)?.updated?.secondsAgo()

    // Returns null when the ticket has no renderedBarcode or when BitmapFactory cannot decode the
    // bytes. Malformed Base64 makes Base64.decode throw IllegalArgumentException, which propagates
    // to the caller.
    fun getTicketBarcode(ticket: AXSTicket):Bitmap?{
        ticket.renderedBarcode?.let {
            val decodedString = Base64.decode(it, Base64.DEFAULT)
            return decodedString?.let {
                BitmapFactory.decodeByteArray(it, 0, it.size)
            }
        }
        return null
    }
}
