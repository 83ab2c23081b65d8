/*
 * Holds the donate request fields; orderId accepts any type and option defaults to donate.
 */
package com.belrelia.sdk.core.api.user.tickets

internal data class RequestDonatePayload(
    val contextId: String?,
    val region: String,
    val orderId: Any,
    val selection: String,
    val option: String = "donate",
)
