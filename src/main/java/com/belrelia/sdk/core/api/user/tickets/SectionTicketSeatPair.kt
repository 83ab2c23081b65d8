/*
 * Pairs a ticket with its seat as a Long, the shape the seat-number comparators sort by.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSTicket

internal class SectionTicketSeatPair(private val ticket: AXSTicket) : (TicketsRepository) -> Pair<AXSTicket, Long> {
    override fun invoke(repository: TicketsRepository): Pair<AXSTicket, Long> = ticket to ticket.seat.toLong()
}
