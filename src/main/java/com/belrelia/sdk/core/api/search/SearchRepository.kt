/*
 * Wraps a `SearchApi` from a provider lambda in `AXSCall` objects, for suggested results and for
 * event, artist and venue searches. Each category method builds an inner call through the private
 * `searchByTerm` overload and runs it with `executeAsync` inside an outer `AXSCall`. It then maps
 * that result's data into a `SearchByCategoryData` for its own category. The error and response
 * code pass through as they are. `apiProvider` is called inside each call's block, so the api is
 * fetched when that block runs, not when the repository is built.
 */
package com.belrelia.sdk.core.api.search

import com.belrelia.sdk.core.event.models.Event
import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.performers.models.Artist
import com.belrelia.sdk.core.search.api.models.SearchResultsResponse
import com.belrelia.sdk.core.search.models.SearchCategory
import com.belrelia.sdk.core.search.models.SearchResult
import com.belrelia.sdk.core.venues.models.Venue

class SearchRepository(
    private val apiProvider: () -> SearchApi
) {

    fun searchByTerm(term: String, location: Location?): AXSCall<List<SearchResult>, AXSApiError> {

        // The outer call unwraps the suggested-search response so callers get the results list and
        // not the whole response object.
        return AXSCall {
            val request: AXSCall<SearchResultsResponse, AXSApiError> =
                AXSCall { apiProvider().searchSuggested(term, location) }
            val result = request.executeAsync()
            // When the response has no data, the results are null, and the error and response code
            // from the inner result are still forwarded.
            return@AXSCall AXSRequest(result.data?.results, result.error, result.responseCode)
        }
    }

    fun searchEventsByTerm(
        term: String,
        page: Int,
        rows: Int,
        location: Location?
    ): AXSCall<SearchByCategoryData<Event>, AXSApiError> {
        return AXSCall {
            val request: AXSCall<SearchByCategoryResult, AXSApiError> =
                searchByTerm(term, SearchCategory.Event, page, rows, location)
            val result = request.executeAsync()
            // `as?` gives null when `topMatch` is not a `List`; its element type is not checked at
            // runtime.
            return@AXSCall AXSRequest(
                result.data?.let { SearchByCategoryData(it.events, it.topMatch as? List<Event>, it.totalResultsCount) },
                result.error,
                result.responseCode
            )
        }
    }

    fun searchArtistsByTerm(
        term: String,
        page: Int,
        rows: Int,
        location: Location?
    ): AXSCall<SearchByCategoryData<Artist>, AXSApiError> {
        return AXSCall {
            val request: AXSCall<SearchByCategoryResult, AXSApiError> =
                searchByTerm(term, SearchCategory.Artist, page, rows, location)
            val result = request.executeAsync()
            return@AXSCall AXSRequest(
                result.data?.let { SearchByCategoryData(it.artists, it.topMatch as? List<Artist>, it.totalResultsCount) },
                result.error,
                result.responseCode
            )
        }
    }

    fun searchVenuesByTerm(
        term: String,
        page: Int,
        rows: Int,
        location: Location?
    ): AXSCall<SearchByCategoryData<Venue>, AXSApiError> {
        return AXSCall {
            val request: AXSCall<SearchByCategoryResult, AXSApiError> =
                searchByTerm(term, SearchCategory.Venue, page, rows, location)
            val result = request.executeAsync()
            return@AXSCall AXSRequest(
                result.data?.let { SearchByCategoryData(it.venues, it.topMatch as? List<Venue>, it.totalResultsCount) },
                result.error,
                result.responseCode
            )
        }
    }

    private fun searchByTerm(
        term: String,
        category: SearchCategory,
        page: Int,
        rows: Int,
        location: Location?
    ): AXSCall<SearchByCategoryResult, AXSApiError> {
        // Shared by all three category methods, which pass their own `SearchCategory` and read
        // back only the matching list.
        return AXSCall { apiProvider().searchByTerm(term, category, page, rows, location) }
    }
}
