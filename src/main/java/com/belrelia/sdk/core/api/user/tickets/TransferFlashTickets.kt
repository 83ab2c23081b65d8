/*
 * Transfers tickets of an order to a recipient through the tickets API. When there is no signed-in
 * profile, it returns an unauthorized error request without making any network call. When the call
 * returns data, it patches the cached tickets before turning the result into a request.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

internal suspend fun TicketsRepository.transferFlashTickets(tickets: List<AXSTicket>, order: AXSOrder, recipient: AXSTransferRecipient): AXSRequest<*> {
    val userId = userRepositoryProvider().profile?.userId ?: return AXSRequest<Any>(null, AXSAuthorizationApiError().with { unauthorized = true }, 0)

    val call = AXSCall { ticketsApiProvider().transferFlashTickets(tickets, order, userId, recipient) }

    return with(call.execute()) {
        if (data != null) {
            // The patcher marks each transferred ticket as Forwarded and records the recipient, so
            // a failed call leaves the cached tickets untouched.
            updateCachedTickets(tickets, order) { it.copy(status = AXSTicket.Status.Forwarded,recipient=recipient) }
        }
        toRequest()
    }
}
