/*
 * Recalls flash tickets for the signed-in user through recallFlashTicketsResponse inside AXSCall,
 * then marks the matching cached tickets Available on success. A missing profile or user id yields
 * an unauthorized error with response code 0.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.toRequest
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

internal suspend fun TicketsRepository.recallFlashTicketsBody(
    tickets: List<AXSTicket>,
    order: AXSOrder): AXSRequest<*, *> {
    val profile = userRepositoryProvider().profile
    if (profile != null) {
        profile.userId?.let { profileUserId ->
            val response = AXSCall {
                recallFlashTicketsResponse(
                    tickets = tickets,
                    order = order,
                    userId = profileUserId)
            }.execute()
            // Any non-null data counts as success here, unlike the refund and donation flows,
            // which need data == true.
            if (response.data != null) {
                updateCachedTickets(tickets, order, RecallFlashTicketsAvailableCopy)
            }
            return response.toRequest()
        }
    }
    return AXSRequest<Any?, AXSAuthorizationApiError>(null, AXSAuthorizationApiError().with(RecallFlashTicketsUnauthorized), 0)
}
