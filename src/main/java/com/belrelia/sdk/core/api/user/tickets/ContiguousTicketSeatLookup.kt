/*
 * Maps a repository to the held ticket's seat number, converted to Long.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSTicket

internal class ContiguousTicketSeatLookup(private val ticketToSearch: AXSTicket) : (TicketsRepository) -> Long {
    override fun invoke(repository: TicketsRepository): Long = ticketToSearch.seat.toLong()
}
