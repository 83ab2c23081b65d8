/*
 * Passes the order and user id unchanged to the tickets API's requestRefund.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.models.AXSOrder

internal suspend fun TicketsRepository.requestRefundResponse(
    order: AXSOrder,
    userId: String) =
    ticketsApiProvider().requestRefund(
        order,
        userId
    )
