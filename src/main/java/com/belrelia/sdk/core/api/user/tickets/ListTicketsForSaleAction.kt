/*
 * Lists tickets from an order for sale at one price per ticket, with optional notes and the chosen
 * expiration and split formats. execute needs a user id, a member id and a mobile id before
 * calling the listing API. When the response carries data, the cached tickets of that order are
 * marked Listed and given the returned listing. If any id is null, no call is made and an
 * unauthorized listing error with null data is returned.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

internal class ListTicketsForSaleAction(
    private val repository: TicketsRepository,
    private val order: AXSOrder,
    private val tickets: List<String>,
    private val pricePerTicket: Float,
    private val notes: String?,
    private val expirationFormat: AXSOfferListing.ExpirationFormat,
    private val splitFormat: AXSOfferListing.SplitFormat,
) {
    suspend fun execute(): AXSRequest<AXSOfferListing, AXSListingFailedError> {
        val userId = repository.userRepositoryProvider().profile?.userId
        // Flash orders carry their own member, others fall back to the default Flash user
        val (memberId, mobileId) = when {
            order.system == AXSOrder.System.Flash -> order.memberId to order.mobileId
            else -> repository.userRepositoryProvider().defaultFlashUser?.run { memberId to mobileId } ?: (null to null)
        }

        if (memberId != null && mobileId != null && userId != null) {
            val response = AXSCall {
                repository.listingApiProvider().listTicketsForSale(
                    tickets,
                    pricePerTicket,
                    notes,
                    expirationFormat,
                    splitFormat,
                    memberId,
                    mobileId,
                    order,
                    userId
                )
            }.execute()
            if (response.data != null) {
                // Cached tickets are matched by id against the given strings, so ids "a" and "b"
                // update only those two tickets of this order.
                repository.updateCachedTickets({ id in tickets }, order) {
                    copy(status = AXSTicket.Status.Listed, listing = response.data)
                }
            }
            return response.toRequest()
        }
        return AXSRequest(null, AXSListingFailedError().with { unauthorized = true }, 0)
    }
}
