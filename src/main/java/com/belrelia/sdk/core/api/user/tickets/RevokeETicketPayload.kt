/*
 * Holds the e-ticket revoke fields; status defaults to Revoked, and both eventCode and itemNumber
 * may be null.
 */
package com.belrelia.sdk.core.api.user.tickets

internal data class RevokeETicketPayload(
    val status: String = "Revoked",
    val eventCode: String?,
    val orderNumber: String,
    val system: String,
    val itemNumber: Long?,
    val seats: List<String>,
)
