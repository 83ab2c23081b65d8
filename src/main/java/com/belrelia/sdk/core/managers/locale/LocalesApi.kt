/*
 * Fetches the supported-locales document from the website API and parses it into
 * LocalesRepository.LegalData. The request's response reader uses this class's Gson instance, and
 * configureGson adds the adapter that makes LocalesDeserializer read LegalData.
 */
package com.belrelia.sdk.core.managers.locale

import com.google.gson.stream.JsonReader

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest

import java.io.InputStreamReader

import com.google.gson.GsonBuilder

class LocalesApi(apiDelegate: AxsApiDelegate) :
    BaseApi<AxsApiDelegate>(apiDelegate) {
    companion object {
        private const val SUPPORTED_LOCALES_ENDPOINT: String = "v4/supportedLocales.json"
    }

    /**
     * Keeps the base Gson configuration and adds the adapter, so fromJson in getSupportedLocales
     * parses LegalData through LocalesDeserializer.
     */
    override fun configureGson(builder: GsonBuilder): GsonBuilder {
        return super.configureGson(builder).apply {
            registerTypeAdapter(LocalesRepository.LegalData::class.java,
                LocalesDeserializer()
            )
        }
    }

    /**
     * Returns a GET request whose response reader wraps the response stream in a JsonReader, while
     * errors go through the shared default error reader.
     */
    fun getSupportedLocales(): AXSRequest<LocalesRepository.LegalData, AXSApiError> =
        AXSRequest(
            buildUrl(ApiType.Website, SUPPORTED_LOCALES_ENDPOINT),
            AXSRequest.Method.GET,
            responseReader = { s ->
                gson.fromJson<LocalesRepository.LegalData>(JsonReader(InputStreamReader(s)), LocalesRepository.LegalData::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader
        )

}
