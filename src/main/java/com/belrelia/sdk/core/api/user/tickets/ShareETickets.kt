/*
 * Shares each given ticket with one recipient, using one API call per ticket, executed in list
 * order. Tickets whose call returned data are marked Shared in the cached order, with the
 * recipient attached. The result reports how many tickets were shared, plus the first failure's
 * error and code.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

internal suspend fun TicketsRepository.shareETickets(
    tickets: List<AXSTicket>,
    order: AXSOrder,
    recipientFirstName: String,
    recipientLastName: String,
    recipientEmail: String
): AXSRequest<Int?, AXSAuthorizationApiError> {
    // With no user id, no calls are made and an unauthorized error with code 0 is returned.
    val userId = userRepositoryProvider.invoke().profile?.userId
        ?: return AXSRequest(
            null,
            AXSAuthorizationApiError().with {
                unauthorized = true
            },
            0
        )

    val calls = tickets.map { ticket ->
        ticket to AXSCall {
            ticketsApiProvider.invoke().shareETickets(
                ticket, order, userId, recipientFirstName, recipientLastName, recipientEmail
            )
        }
    }

    val executed = calls.map { (ticket, call) -> ticket to call.execute() }
    // Success (data) and failure (error) are judged separately, so partial results are possible.
    // For example, with three tickets where only the second fails, data is 2 and the error comes
    // from the second call. If none are shared, data is null rather than 0.
    val firstFailed = executed.firstOrNull { it.second.error != null }
    val shared = executed.filter { it.second.data != null }
    val sharedTickets = shared.map { it.first }

    val sharedTo = AXSTransferRecipient(
        null, recipientEmail, recipientFirstName, recipientLastName, null
    )
    updateCachedTickets(sharedTickets, order) {
        it.copy(
            status = AXSTicket.Status.Shared,
            transferRecipient = sharedTo
        )
    }

    // Data is the number of shared tickets; error and code come from the first failed share, if any
    return AXSRequest(
        sharedTickets.ifEmpty { null }?.size,
        firstFailed?.second?.error,
        firstFailed?.second?.responseCode ?: 0
    )
}
