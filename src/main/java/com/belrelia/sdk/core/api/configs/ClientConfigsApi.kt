/*
 * Builds the GET request that fetches client configuration from the Web2 API for the ids held by
 * the delegate. The delegate's configs token is sent as the access_token query parameter.
 */
package com.belrelia.sdk.core.api.configs

import com.belrelia.sdk.core.SiteSkinConfigs
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.models.flashseats.ClientConfigsResponse
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class ClientConfigsApi(
    axsApiDelegate: AxsApiDelegate
) : BaseApi<AxsApiDelegate>(axsApiDelegate) {

    fun getClientConfigs(): AXSRequest<ClientConfigsResponse, AXSApiError> {
        return addRequiredParameters(
            AXSRequest(
                url = buildUrl(
                    apiType = ApiType.Web2,
                    ENDPOINT_CLIENT_CONFIGS,
                    apiDelegate.partnerClientId,
                    apiDelegate.shortClientId
                ),
                method = AXSRequest.Method.GET,
                query = hashMapOf(
                    "access_token" to apiDelegate.clientConfigsToken
                ),
                responseReader = { stream ->
                    gson.fromJson<ClientConfigsResponse>(JsonReader(InputStreamReader(stream)), ClientConfigsResponse::class.java)
                        .also { SiteSkinConfigs.setSiteSkinIdFromConfig(it.siteConfigId) }
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    companion object {
        /**
         * The two placeholders line up with partnerClientId and shortClientId, which are passed to
         * buildUrl in that order.
         */
        private const val ENDPOINT_CLIENT_CONFIGS = "axsid/%s/%s/configurations"
    }
}
