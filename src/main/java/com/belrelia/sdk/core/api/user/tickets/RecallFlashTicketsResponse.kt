/*
 * Forwards the tickets, order and user id unchanged to the tickets API's recallFlashTickets and
 * returns its result.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket

internal suspend fun TicketsRepository.recallFlashTicketsResponse(
    tickets: List<AXSTicket>,
    order: AXSOrder,
    userId: String) =
    ticketsApiProvider().recallFlashTickets(
        tickets,
        order,
        userId
    )
