/*
 * Builds the venue lookup request: the id fills the endpoint template, required parameters are
 * added, and the body is parsed with this API's Gson. That Gson adds a Date deserializer and an
 * array adapter factory to the base setup, and errors go through the default error reader.
 */
package com.belrelia.sdk.core.api.content.venues

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.event.models.ArraysTypeAdapterFactory
import com.belrelia.sdk.core.http.serializers.DateDeserializer
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest

import com.google.gson.stream.JsonReader

import java.io.InputStream
import java.io.InputStreamReader
import java.util.Date

import com.google.gson.GsonBuilder

class VenuesApi(apiDelegate: AxsApiDelegate) : BaseApi<AxsApiDelegate>(apiDelegate) {

    /**
     * Calls super first so the base settings stay, then adds the extra adapters to the same
     * builder.
     */
    override fun configureGson(builder: GsonBuilder) = super.configureGson(builder).apply {
        registerTypeAdapter(Date::class.java, DateDeserializer())
        registerTypeAdapterFactory(ArraysTypeAdapterFactory())
    }

    /**
     * The request is only built here and is not sent; the template's one %s slot takes the id.
     */
    fun getVenueById(venueId: String): AXSRequest<VenuesResponse, AXSApiError> =
            AXSRequest(
                    buildUrl(ApiType.Web, ENDPOINT_GET_VENUE_BY_ID, venueId),
                    AXSRequest.Method.GET,
                    responseReader = { s: InputStream ->
                        gson.fromJson<VenuesResponse>(JsonReader(InputStreamReader(s)), VenuesResponse::class.java) as VenuesResponse
                    },
                    errorReader = AXSRequest.defaultErrorReader,
            ).addRequiredParameters()

    companion object {
        private const val ENDPOINT_GET_VENUE_BY_ID = "venues/%s"
    }

}
