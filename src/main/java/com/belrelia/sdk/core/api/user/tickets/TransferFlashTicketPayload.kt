/*
 * Immutable record of a forwarded ticket transfer: forwarding user, receiving customer, seats and
 * flash-seat details, with status defaulting to "Forwarded" and itemNumber to zero.
 */
package com.belrelia.sdk.core.api.user.tickets

data class TransferFlashTicketPayload(
    val status: String = "Forwarded",
    val forwardUserId: String,

    val message: String?,
    val receivingCustomer: RecipientData,
    val eventCode: String?,
    val system: String,
    val itemNumber: Long = 0,
    val seats: List<String>,
    val flashSeats: FlashInfo
)
