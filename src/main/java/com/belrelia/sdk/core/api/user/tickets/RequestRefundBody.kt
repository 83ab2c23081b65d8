/*
 * Requests a refund of an order for the signed-in user, patching a copy to Pending only when the
 * call returns true. The call's error and response code pass through; a missing profile or user id
 * gives an unauthorized error with code 0.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.with
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

/**
 * This function will perform the sequence of a Call's request, and then copy the Order and return the new object
 * with the Refund Status marked Pending
 */
internal suspend fun TicketsRepository.requestRefundBody(order: AXSOrder): AXSRequest<AXSOrder, AXSAuthorizationApiError> {
    val profile = userRepositoryProvider().profile
    if (profile != null) {
        profile.userId?.let { profileUserId ->
            val response = AXSCall {
                requestRefundResponse(order = order, userId = profileUserId)
            }.execute()
            // A false or null data value leaves the order null while still returning the call's
            // error and code.
            val newOrder = if (response.data == true) {
                // Systems other than Veritix and Flash get no patch and return null.
                when (order.system) {
                    AXSOrder.System.Veritix -> patchRefundedETicket(order, AXSOrder.Refund.Status.Pending)
                    AXSOrder.System.Flash -> patchRefundedFlashTicket(order, AXSTicket.Refund.Status.Pending)
                    else -> null
                }
            } else null
            return AXSRequest<AXSOrder, AXSAuthorizationApiError>(newOrder, response.error, response.responseCode)
        }
    }
    return AXSRequest<AXSOrder, AXSAuthorizationApiError>(null, AXSAuthorizationApiError().with(RequestRefundUnauthorized), 0)
}
