/*
 * Holds the JSON body for creating a listing; ListingApi fills it and serializes it with toJson.
 */
package com.belrelia.sdk.core.api.user.tickets

data class ListTicketsPayload(
    val flashSeatsSiteSkinId: Int = 0,
    val pricePerTicket: String,
    val memberId: Long,
    val mobileId: Long,
    val ticketIds: List<String>,
    val sellerNotes: String?,
    val expirationFormat: Int,
    val splitFormat: Int
)
