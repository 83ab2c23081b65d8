package com.belrelia.sdk.core.managers.locale

import cb.a_2

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest

import java.io.InputStreamReader

import wa.j_2

/**
 * Fetches the supported-locales data and parses it into LegalData.
 */
class LocalesApi(apiDelegate: AxsApiDelegate) :
    BaseApi<AxsApiDelegate>(apiDelegate) {
    companion object {
        /**
         * Relative path; buildUrl resolves it against the Website API.
         */
        private const val SUPPORTED_LOCALES_ENDPOINT: String = "v4/supportedLocales.json"
    }

    /**
     * Keeps the base configuration and adds LocalesDeserializer for LegalData, which the
     * responseReader below parses.
     */
    override fun configureGson(builder: j_2): j_2 {
        return super.configureGson(builder).apply {
            b(LocalesRepository.LegalData::class.java,
                LocalesDeserializer()
            )
        }
    }

    /**
     * GET; the response body is parsed into LegalData, and errors go through the default error
     * reader.
     */
    fun getSupportedLocales(): AXSRequest<LocalesRepository.LegalData, AXSApiError> =
        AXSRequest(
            buildUrl(ApiType.Website, SUPPORTED_LOCALES_ENDPOINT),
            AXSRequest.Method.GET,
            responseReader = { s ->
                gson.b(a_2(InputStreamReader(s)), LocalesRepository.LegalData::class.java)
            },
            errorReader = AXSRequest.defaultErrorReader
        )

}
