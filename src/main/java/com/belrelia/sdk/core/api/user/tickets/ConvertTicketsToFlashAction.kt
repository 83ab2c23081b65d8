/*
 * Converts some of an order's tickets through the conversion API and, when the response carries
 * data, removes them from the cached order. execute first resolves the user id from the user
 * repository and then the order's contextId. A missing user id returns a request with null data
 * and an unauthorized error. A missing contextId returns null data and an error without that flag.
 * Both cases return before any call is made.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

internal class ConvertTicketsToFlashAction(
    private val repository: TicketsRepository,
    private val order: AXSOrder,
    private val tickets: List<AXSTicket>,
) {
    suspend fun execute(): AXSRequest<Boolean, AXSAuthorizationApiError> {
        val userId = repository.userRepositoryProvider().profile?.userId
            ?: return AXSRequest(null, AXSAuthorizationApiError().with { unauthorized = true }, 0)
        val contextId = order.contextId
            ?: return AXSRequest(null, AXSAuthorizationApiError(), 0)

        val response = AXSCall {
            // Tickets without a barcode are dropped by mapNotNull, so fewer barcodes than tickets
            // may be sent.
            repository.conversionApiProvider().convertTickets(
                userId,
                contextId,
                tickets.mapNotNull { it.barcode },
                order.region.regionId
            )
        }.execute()
        if (response.data != null) {
            // Converted tickets no longer belong to the cached order
            repository.updateCachedOrder(order.copy(tickets = order.tickets.filter { it !in tickets }))
        }
        return response.toRequest()
    }
}
