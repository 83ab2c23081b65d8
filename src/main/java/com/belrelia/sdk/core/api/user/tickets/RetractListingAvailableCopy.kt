package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSTicket

/**
 * Used when copying AXSTicket so that Status is converted to Available and the listing is cleared (if the user retracted)
 */
internal object RetractListingAvailableCopy : (AXSTicket) -> AXSTicket {
    override fun invoke(ticket: AXSTicket): AXSTicket {
        // Clearing the listing means RetractListingMatcher no longer matches this ticket.
        return ticket.copy(status = AXSTicket.Status.Available, listing = null)
    }
}
