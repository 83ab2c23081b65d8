package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.convert_tickets.models.checking.CheckConversionStatusResponse
import com.belrelia.sdk.core.convert_tickets.models.conversion.ConvertTicketsResponse
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.networking.AXSResponse
import com.google.gson.stream.JsonReader
import java.io.InputStreamReader

/** Moves e-tickets (by barcode) into the user's Flash account, and tells how far that got. */
class TicketsConversionApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {

    private val errorReader: (String, Int) -> AXSAuthorizationApiError = { body, code ->
        AXSAuthorizationApiError().apply { parse(body, code) }
    }

    fun checkConversionStatus(userId: String, barcodes: List<String>, regionId: String): AXSRequest<CheckConversionStatusResponse, AXSAuthorizationApiError> =
        AXSRequest<CheckConversionStatusResponse, AXSAuthorizationApiError>(
            url = buildUrl(ApiType.User, ENDPOINT_CONVERSION_STATUS, userId),
            method = AXSRequest.Method.POST,
            query = hashMapOf(QUERY_REGION to regionId),
            body = ConversionStatusPayload(barcodes).toJson(),
            responseReader = { gson.fromJson<CheckConversionStatusResponse>(JsonReader(InputStreamReader(it)), CheckConversionStatusResponse::class.java) },
            errorReader = errorReader
        ).addRequiredParameters().addAuthorization()

    private fun convert(userId: String?, contextId: String, barcodes: List<String>, regionId: String): AXSRequest<ConvertTicketsResponse, AXSAuthorizationApiError> =
        AXSRequest<ConvertTicketsResponse, AXSAuthorizationApiError>(
            url = buildUrl(ApiType.User, ENDPOINT_CONVERT, userId ?: ""),
            method = AXSRequest.Method.POST,
            query = hashMapOf(QUERY_REGION to regionId),
            body = ConvertTicketsPayload(contextId, barcodes).toJson(),
            responseReader = { gson.fromJson<ConvertTicketsResponse>(JsonReader(InputStreamReader(it)), ConvertTicketsResponse::class.java) },
            errorReader = errorReader
        ).addRequiredParameters().addAuthorization().also { request ->
            if (userId == null) request.response = AXSResponse(null, AXSAuthorizationApiError().apply { parse(null, 401) }, 0)
        }

    /** Converts the order's tickets that have a barcode. */
    fun convertTicketsToFlash(order: AXSOrder, tickets: List<AXSTicket>): AXSRequest<ConvertTicketsResponse, AXSAuthorizationApiError> =
        convert(apiDelegate.userId, order.contextId ?: "", tickets.mapNotNull { it.barcode }, order.region.regionId)

    /** Gives true when the server converted them. */
    fun convertTickets(userId: String, contextId: String, barcodes: List<String>, regionId: String): AXSRequest<Boolean, AXSAuthorizationApiError> {
        val request = convert(userId, contextId, barcodes, regionId)
        return AXSRequest<Boolean, AXSAuthorizationApiError>(
            url = request.url, method = request.method, query = request.query, headers = request.headers, body = request.body,
            responseReader = { request.dataReader(it)?.isSuccess },
            errorReader = errorReader
        ).also { it.client = request.client }
    }

    companion object {
        private const val ENDPOINT_CONVERT = "users/%s/flash/convert"
        private const val ENDPOINT_CONVERSION_STATUS = "users/%s/flash/convert/status"
    }
}
