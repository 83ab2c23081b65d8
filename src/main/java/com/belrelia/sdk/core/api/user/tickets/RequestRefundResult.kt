/*
 * Wraps a single non-null Boolean success flag, with no other fields or defaults.
 */
package com.belrelia.sdk.core.api.user.tickets

internal data class RequestRefundResult(
    val success: Boolean,
)
