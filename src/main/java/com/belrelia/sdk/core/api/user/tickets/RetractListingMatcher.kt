/*
 * Matches a ticket to a given offer listing by id; tickets without a listing, or whose listing id
 * is null, never match.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSTicket

internal class RetractListingMatcher(private val listing: AXSOfferListing) : (AXSTicket) -> Boolean {
    override fun invoke(ticket: AXSTicket): Boolean {
        return if (ticket.listing != null) {
            ticket.listing?.id != null && ticket.listing?.id.equals(listing.id)
        }else {
            false
        }
    }
}
