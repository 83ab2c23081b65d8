package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSTicket

/**
 * Used when copying AXSTicket so that Status is converted to Available (if the user successfully recalled)
 */
internal object RecallFlashTicketsAvailableCopy : (AXSTicket) -> AXSTicket {
    override fun invoke(ticket: AXSTicket): AXSTicket {
        // Only the status changes; copy carries every other ticket field over unchanged.
        return ticket.copy(status = AXSTicket.Status.Available)
    }
}
