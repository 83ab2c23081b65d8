/*
 * Retracts a listing for the signed-in user and, only when the call returns data, updates the
 * cached order so the listing's tickets read as Available. The call's outcome is returned as the
 * request.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

internal suspend fun TicketsRepository.retractListing(
    listing: AXSOfferListing, order: AXSOrder
): AXSRequestUnit {
    // Without a user id, no call is made and an unauthorized error with response code 0 is
    // returned.
    val userId = userRepositoryProvider.invoke().profile?.userId
        ?: return AXSRequest(
            null,
            AXSAuthorizationApiError().with {
                unauthorized = true
            },
            0
        )

    val call = AXSCall {
        listingApiProvider.invoke().retractListing(listing, order, userId)
    }.execute()

    call.data?.let {
        // Tickets are matched by membership in listing.tickets, so other tickets in the order stay
        // unchanged.
        updateCachedTickets({ ticket -> ticket in listing.tickets }, order) { ticket ->
            ticket.copy(status = AXSTicket.Status.Available)
        }
    }

    return call.toRequest()
}
