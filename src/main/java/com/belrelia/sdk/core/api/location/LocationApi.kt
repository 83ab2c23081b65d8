/*
 * Builds GET requests for location data: one lookup by ID, one by the caller's IP address, and one
 * keyword search. Each method creates a URL with buildUrl under ApiType.Web, wraps it in an
 * AXSRequest, and passes that through addRequiredParameters before returning it. Each request's
 * response reader parses the body stream with gson into the target model. Failures go to
 * AXSRequest.defaultErrorReader.
 */
package com.belrelia.sdk.core.api.location

import com.google.gson.stream.JsonReader
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import java.io.InputStreamReader

/**
 * This API allows you to get a list of Locations based on keyword, and lookup a location by
 * ID or by IP address.
 */
class LocationApi(apiDelegate: AxsApiDelegate) :
    BaseApi<AxsApiDelegate>(apiDelegate) {

    /**
     * Query a location by a given ID
     */
    fun getLocationById(locationId: Long): AXSRequest<Location, AXSApiError> {

        // locationId goes to buildUrl together with the cities/%s template, which has exactly one
        // placeholder for it.
        return addRequiredParameters(
            AXSRequest(
                buildUrl(ApiType.Web, LOCATION_DETAILS_ENDPOINT, locationId),
                AXSRequest.Method.GET,
                responseReader = { gson.fromJson<Location>(JsonReader(InputStreamReader(it)), Location::class.java) },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * Query the location that matches the caller's IP address.
     */
    fun lookupByIp(): AXSRequest<Location, AXSApiError> {
        // No extra value is passed to buildUrl because the geo path has no placeholder.
        return addRequiredParameters(
            AXSRequest(
                buildUrl(ApiType.Web, LOOKUP_LOCATION_ENDPOINT),
                AXSRequest.Method.GET,
                responseReader = { gson.fromJson<Location>(JsonReader(InputStreamReader(it)), Location::class.java) },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * keyword search for any locations
     */
    fun searchByTerm(term: String): AXSRequest<LocationSearchResponse, AXSApiError> {
        // The keyword is sent as the "term" request parameter, not as part of the path.
        val params = hashMapOf("term" to term)
        // The body is parsed into a LocationSearchResponse, not directly into a list of locations.
        return addRequiredParameters(
            AXSRequest(
                buildUrl(ApiType.Web, SEARCH_LOCATION_ENDPOINT),
                AXSRequest.Method.GET,
                params,
                responseReader = {
                    gson.fromJson<LocationSearchResponse>(JsonReader(InputStreamReader(it)), LocationSearchResponse::class.java)
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    companion object {
        private const val LOOKUP_LOCATION_ENDPOINT = "location/geo"
        private const val SEARCH_LOCATION_ENDPOINT = "location"
        /**
         * The %s slot takes the ID given to getLocationById.
         */
        private const val LOCATION_DETAILS_ENDPOINT = "cities/%s"
    }
}
