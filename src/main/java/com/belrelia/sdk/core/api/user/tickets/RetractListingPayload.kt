/*
 * Holds the identifiers for retracting a listing; flashSeatsSiteSkinId defaults to zero when
 * callers omit it.
 */
package com.belrelia.sdk.core.api.user.tickets

internal data class RetractListingPayload(
    val listingId: String,
    val flashSeatsSiteSkinId: Int = 0,
    val memberId: Long,
    val mobileId: Long,
)
