/*
 * Holds the refund request fields; orderId accepts any type and option defaults to refund.
 */
package com.belrelia.sdk.core.api.user.tickets

internal data class RequestRefundPayload(
    val contextId: String?,
    val region: String,
    val orderId: Any,
    val option: String = "refund",
)
