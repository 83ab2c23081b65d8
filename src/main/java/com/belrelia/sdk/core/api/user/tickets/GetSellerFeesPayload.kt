/*
 * Seller fee request body. The skin id defaults to zero and the price stays a string.
 */
package com.belrelia.sdk.core.api.user.tickets

data class GetSellerFeesPayload(
    val flashSeatsSiteSkinId: Int = 0,
    val pricePerTicket: String,
    val memberId: Long,
    val mobileId: Long,
    val ticketIds: List<String>
)
