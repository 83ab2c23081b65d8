/*
 * Runs the venue request inside a deferred call, then keeps only the venue whose id matches the
 * request, passing on the original error and response code.
 */
package com.belrelia.sdk.core.api.content.venues

import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.venues.models.Venue

/**
 * apiProvider is called on each lookup instead of keeping one VenuesApi.
 */
class VenuesRepository(private val apiProvider: () -> VenuesApi) {

    fun getVenueById(id: String): AXSCall<Venue, AXSApiError> =
        AXSCall {
            val response = AXSCall {
                apiProvider().getVenueById(id)
            }.executeAsync()
            val data = response.data
            // The response lists venues; pick the one whose id matches the requested one
            val venue = data?.venues?.firstOrNull { it.stringId == id }
            AXSRequest(venue, response.error, response.responseCode)
        }
    /**
     * A numeric id is turned into its decimal string, so 42L matches a venue whose stringId is
     * "42".
     */
    fun getVenueById(id: Long) = getVenueById(id.toString())

}
