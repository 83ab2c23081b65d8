/*
 * Holds the fields for recalling a ticket, with status defaulting to Revoked, itemNumber
 * defaulting to zero, and FlashInfo attached.
 */
package com.belrelia.sdk.core.api.user.tickets

internal data class RecallFlashTicketPayload(
    val status: String = "Revoked",
    val eventCode: String?,
    val system: String,
    val itemNumber: Long = 0L,
    val seats: List<String>,
    val flashSeats: FlashInfo,
)
