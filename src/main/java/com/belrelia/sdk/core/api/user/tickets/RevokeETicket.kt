/*
 * Revokes one shared e-ticket for the signed-in user. When the call returns data, the cached copy
 * of that ticket in the order becomes Available and is flagged revoked, and the call result is
 * returned.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

internal suspend fun TicketsRepository.revokeETicket(
    ticket: AXSTicket, order: AXSOrder
): AXSRequestUnit {
    // A missing user id short-circuits with an unauthorized error and code 0.
    val userId = userRepositoryProvider.invoke().profile?.userId
        ?: return AXSRequest(
            null,
            AXSAuthorizationApiError().with {
                unauthorized = true
            },
            0
        )

    val call = AXSCall {
        ticketsApiProvider.invoke().revokeETicket(ticket, order, userId)
    }.execute()

    call.data?.let {
        updateCachedTickets(listOf(ticket), order) {
            it.copy(status = AXSTicket.Status.Available, isRevoked = true)
        }
    }

    return call.toRequest()
}
