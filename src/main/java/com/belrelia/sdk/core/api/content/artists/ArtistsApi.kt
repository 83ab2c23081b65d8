/*
 * Builds the request that fetches a performer by id from the Web API and parses the body into
 * ArtistsResponse using a Gson customized for this API.
 */
package com.belrelia.sdk.core.api.content.artists

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.event.models.ArraysTypeAdapterFactory
import com.belrelia.sdk.core.http.serializers.DateDeserializer
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader
import java.util.Date

class ArtistsApi(apiDelegate: AxsApiDelegate) : BaseApi<AxsApiDelegate>(apiDelegate) {

    /**
     * Extends the base builder with a DateDeserializer for Date fields and an
     * ArraysTypeAdapterFactory; the super call runs first, so the base settings are kept.
     */
    override fun configureGson(builder: GsonBuilder): GsonBuilder {
        return super.configureGson(builder)
            .registerTypeAdapter(Date::class.java, DateDeserializer())
            .registerTypeAdapterFactory(ArraysTypeAdapterFactory())
    }

    fun getArtistById(
        artistId: String,
    ): AXSRequest<ArtistsResponse, AXSApiError> {
        return addRequiredParameters(
            request = AXSRequest(
                url = buildUrl(ApiType.Web, ENDPOINT_GET_ARTIST_BY_ID, artistId),
                method = AXSRequest.Method.GET,
                responseReader = { stream ->
                    gson.fromJson<ArtistsResponse>(JsonReader(InputStreamReader(stream)), ArtistsResponse::class.java)
                },
                errorReader = AXSRequest.defaultErrorReader,
            )
        )
    }

    companion object {
        /**
         * The artist id is passed for the single placeholder, so "42" is the value that fills
         * performers/%s.
         */
        private const val ENDPOINT_GET_ARTIST_BY_ID = "performers/%s"
    }
}
