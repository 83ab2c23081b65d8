/*
 * Wraps the configs request in an AXSCall, resolving the API through its provider inside the
 * lambda passed to the call.
 */
package com.belrelia.sdk.core.api.configs

import com.belrelia.sdk.core.models.flashseats.ClientConfigsResponse
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall

class ClientConfigsRepository(
    private val apiProvider: () -> ClientConfigsApi
) {
    fun fetchClientConfigs(): AXSCall<ClientConfigsResponse, AXSApiError> {
        return AXSCall { apiProvider.invoke().getClientConfigs() }
    }
}
