/*
 * Builds GET requests for two web-API search endpoints and configures the Gson instance that
 * parses their responses. Each method puts the term, a fixed version value and optional
 * coordinates into a query map. It wraps that map in an AXSRequest whose response reader parses
 * the body with the shared gson, then passes the request through addRequiredParameters from the
 * base class. Term-search bodies are parsed by the category deserializer registered in
 * configureGson, while suggestion bodies go straight into SearchResultsResponse.
 */
package com.belrelia.sdk.core.api.search

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.event.models.ArraysTypeAdapterFactory
import com.belrelia.sdk.core.http.serializers.DateDeserializer
import com.belrelia.sdk.core.location.models.Location
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.search.api.models.SearchResultsResponse
import com.belrelia.sdk.core.search.models.CategoryMapper
import com.belrelia.sdk.core.search.models.SearchCategory
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Date

class SearchApi(apiDelegate: AxsApiDelegate) :
        BaseApi<AxsApiDelegate>(apiDelegate) {

    /**
     * Endpoint paths are relative to the web API base. Both requests send PARAM_SEARCH_VERSION as
     * the v query parameter.
     */
    companion object {
        private const val ENDPOINT_SEARCH_BY_TERM = "search"
        private const val ENDPOINT_SEARCH_SUGGESTED = "search/suggest"
        private const val PARAM_SEARCH_VERSION = "v2"
    }

    /**
     * Adapters registered here extend the base configuration and apply to the gson that both
     * response readers use.
     */
    override fun configureGson(builder: GsonBuilder): GsonBuilder {
        val gson = super.configureGson(builder)
        // custom deserializer for mapping 'search by category' responses into a unified structure
        gson.registerTypeAdapter(SearchByCategoryResult::class.java, SearchCategoryResultDeserializer())
        // Date fields anywhere in the search models are parsed with DateDeserializer.
        gson.registerTypeAdapter(Date::class.java, DateDeserializer())
        gson.registerTypeAdapterFactory(ArraysTypeAdapterFactory())
        return gson
    }

    /**
     * page and rows are sent unchecked as decimal strings, and the category enum is sent as the
     * numeric id that CategoryMapper returns for it.
     */
    fun searchByTerm(term: String, category: SearchCategory, page: Int, rows: Int, location: Location?): AXSRequest<SearchByCategoryResult, AXSApiError> {
        val params = hashMapOf<String, String>()
        params["q"] = term
        params["page"] = page.toString()
        params["rows"] = rows.toString()
        params["category"] = CategoryMapper.getCategoryId(category).toString()
        params["v"] = PARAM_SEARCH_VERSION
        // Latitude and longitude are added together or not at all, so a request never carries only
        // one coordinate.
        location?.let {
            params["lat"] = location.latitude.toString()
            params["long"] = location.longitude.toString()
        }

        // The response body is read as a JSON stream into SearchByCategoryResult, which the
        // registered SearchCategoryResultDeserializer handles.
        return addRequiredParameters(
            AXSRequest(
                    buildUrl(ApiType.Web, ENDPOINT_SEARCH_BY_TERM),
                    method = AXSRequest.Method.GET,
                    query = params,
                    responseReader = { inputStream ->
                        gson.fromJson<SearchByCategoryResult>(JsonReader(InputStreamReader(inputStream)), SearchByCategoryResult::class.java)
                    },
                    errorReader = AXSRequest.defaultErrorReader
            )
        ).apply {
            params.remove(QUERY_LOCALE)
        }
    }

    /**
     * Suggestions take only the term and an optional location, with no paging or category
     * parameters.
     */
    fun searchSuggested(term: String, location: Location?): AXSRequest<SearchResultsResponse, AXSApiError> {
        val params = hashMapOf<String, String>()
        params["q"] = term
        params["v"] = PARAM_SEARCH_VERSION
        // Same rule as in searchByTerm: both coordinates are sent only when a location is given.
        location?.let {
            params["lat"] = location.latitude.toString()
            params["long"] = location.longitude.toString()
        }
        return addRequiredParameters(
            AXSRequest(
                    buildUrl(ApiType.Web, ENDPOINT_SEARCH_SUGGESTED),
                    method = AXSRequest.Method.GET,
                    query = params,
                    responseReader = { inputStream ->
                        gson.fromJson<SearchResultsResponse>(JsonReader(InputStreamReader(inputStream)), SearchResultsResponse::class.java)
                    },
                    errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

}
