/*
 * Requests that an order's refund go to a chosen charity for the signed-in user, passing the
 * call's error and response code through unchanged; a missing profile or user id gives an
 * unauthorized error with code 0.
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
 * with the Refund Status marked Donated
 */
internal suspend fun TicketsRepository.requestDonationBody(
    selectionCharityId: String,
    order: AXSOrder): AXSRequest<AXSOrder, AXSAuthorizationApiError> {
    val profile = userRepositoryProvider().profile
    if (profile != null) {
        profile.userId?.let { profileUserId ->
            val response = AXSCall {
                requestDonationResponse(
                    selectionCharityId = selectionCharityId,
                    order = order,
                    userId = profileUserId)
            }.execute()
            // Only a data value of exactly true patches the order; false or null leaves newOrder
            // null even when no error is set.
            val newOrder = if (response.data == true) {
                // Veritix orders take the order-level refund status and Flash orders the
                // ticket-level one; any other system yields a null order.
                when (order.system) {
                    AXSOrder.System.Veritix -> {
                        patchRefundedETicket(order, AXSOrder.Refund.Status.Donated)
                    }
                    AXSOrder.System.Flash -> {
                        patchRefundedFlashTicket(order, AXSTicket.Refund.Status.Donated)
                    }
                    else -> null
                }
            } else null
            return AXSRequest<AXSOrder, AXSAuthorizationApiError>(newOrder, response.error, response.responseCode)
        }
    }
    return AXSRequest<AXSOrder, AXSAuthorizationApiError>(null, AXSAuthorizationApiError().with(RequestDonationUnauthorized), 0)
}
