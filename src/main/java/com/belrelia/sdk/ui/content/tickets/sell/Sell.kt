/*
 * Holds what a user picks when listing an order's tickets for sale: price per ticket, expiration
 * and split formats, selected ticket ids and an optional message.
 */
package com.belrelia.sdk.ui.content.tickets.sell

import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder

object Sell {
    data class Options(
        val order: AXSOrder,
        val pricePerTicket: Float,
        val expirationFormat: AXSOfferListing.ExpirationFormat,
        val splitFormat: AXSOfferListing.SplitFormat,
        val selectedTicketsIds: List<String>,
        val message: String? = null,
    )
}
