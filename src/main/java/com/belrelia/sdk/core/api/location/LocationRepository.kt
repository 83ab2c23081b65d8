package com.belrelia.sdk.core.api.location

import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

/**
 * apiProvider is invoked each time a call runs, not when the repository is built.
 */
class LocationRepository(private val apiProvider: () -> LocationApi) {

    /**
     * Gets the location that matches the caller's IP address
     */
    fun getLocationByIP(): AXSCall<Location, AXSApiError> = AXSCall {
        apiProvider.invoke().lookupByIp()
    }

    /**
     * Gets the location using the supplied ID
     */
    fun getLocationById(locationId: Long): AXSCall<Location, AXSApiError> = AXSCall {
        apiProvider.invoke().getLocationById(locationId)
    }

    /**
     * Searches the supported locations that match the provided keyword
     */
    fun getLocationsByKeyword(term: String): AXSCall<List<Location>, AXSApiError> = AXSCall {
        val result = AXSCall {
            apiProvider.invoke().searchByTerm(term)
        }.executeAsync()
        // as? yields null data instead of throwing when the search result is not a List; the error
        // and response code pass through unchanged.
        return@AXSCall AXSRequest(
            result.data as? List<Location>,
            result.error,
            result.responseCode
        )
    }
}
