/*
 * Response model that holds one success flag for a conversion status check.
 */
package com.belrelia.sdk.core.api.user.tickets

data class ConversionStatusResponse(
    val success: Boolean
)
