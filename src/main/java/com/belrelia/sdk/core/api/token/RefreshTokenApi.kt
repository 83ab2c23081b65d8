/*
 * Builds the OAuth token-endpoint request that trades a refresh token for a new AccessToken;
 * AuthorizedApi uses it when refreshing.
 */
package com.belrelia.sdk.core.api.token

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.models.AccessToken
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

class RefreshTokenApi(apiDelegate: AxsApiDelegate): BaseApi<AxsApiDelegate>(apiDelegate) {

    /**
     * The JSON body carries the grant type refresh_token with the delegate's client id and secret.
     * Gson parses the response stream straight into AccessToken. The request passes through
     * addRequiredParameters before it is returned.
     */
    fun updateAccessToken(refreshToken: String): AXSRequest<AccessToken, AXSApiError> = addRequiredParameters(AXSRequest<AccessToken, AXSApiError>(
        url = buildUrl(apiType = ApiType.OAuth, endpoint = ENDPOINT_REFRESH_TOKEN),
        method = AXSRequest.Method.POST,
        body = toJson(RefreshTokenPayload("refresh_token", apiDelegate.getClientId(), apiDelegate.getClientSecret(), refreshToken)),
        responseReader = { input -> gson.fromJson<AccessToken>(JsonReader(InputStreamReader(input)), AccessToken::class.java) },
        errorReader = AXSRequest.defaultErrorReader
    ))

    companion object {
        private const val ENDPOINT_REFRESH_TOKEN = "token"
        private const val PARAM_REFRESH_TOKEN = "refresh_token"
    }
}
