/*
 * Request body listing the barcodes whose conversion status is being checked.
 */
package com.belrelia.sdk.core.api.user.tickets

data class ConversionStatusPayload(
    val barcodes: List<String>
)
