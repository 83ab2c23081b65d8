package com.belrelia.sdk.core.api.content.venues

import com.belrelia.sdk.core.venues.models.Venue

import xa.b_2

/**
 * Can hold several venues. VenuesRepository keeps only the one whose id was requested.
 */
internal data class VenuesResponse(
    @b_2("venues")
    val venues: List<Venue>
)
