/*
 * Passes the charity id, order and user id straight to the tickets API's requestDonateRefund call.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSOrder

internal suspend fun TicketsRepository.requestDonationResponse(
    selectionCharityId: String,
    order: AXSOrder,
    userId: String) =
    ticketsApiProvider().requestDonateRefund(
        selectionCharityId,
        order,
        userId
    )
