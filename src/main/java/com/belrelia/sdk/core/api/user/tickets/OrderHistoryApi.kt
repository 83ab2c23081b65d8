/*
 * Builds the authorized request for a user's order history, together with the Gson and HTTP client
 * it needs. configureGson registers the deserializers for every model in the response, which lets
 * OrderDeserializer hand nested event and ticket objects to the context. getOrderHistory puts
 * together the URL, query, and response and error readers. It then adds the required parameters
 * and authorization, and finally attaches a dedicated client whose only limit is an overall call
 * timeout.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.http.serializers.DateDeserializer
import com.belrelia.sdk.core.models.AXSEvent
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSOrderHistory
import com.belrelia.sdk.core.models.AXSTicket
import com.belrelia.sdk.core.models.AXSTransferRecipient
import com.belrelia.sdk.core.models.AXSVenue
import com.belrelia.sdk.core.networking.AXSRequest
import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The API trying to get user data.
 */
class OrderHistoryApi(apiDelegate: AxsApiDelegate): AuthorizedApi(apiDelegate) {

    private fun getOrderHistoryClient(): OkHttpClient {
        return AXSRequest.getClient { builder ->
            builder.authenticator(TokenAuthenticator())
            builder.addInterceptor(RefreshTokenInterceptor())
            // A zero timeout disables connect, write and read limits in OkHttp, leaving
            // callTimeout as the single bound on the whole request.
            val disableTimeout = 0L
            val disabledTimeoutUnit = TimeUnit.SECONDS
            builder.connectTimeout(disableTimeout, disabledTimeoutUnit)
            builder.writeTimeout(disableTimeout, disabledTimeoutUnit)
            builder.readTimeout(disableTimeout, disabledTimeoutUnit)
            // The delegate's value is used only when it is positive; null or 0 falls back to 120
            // seconds.
            val timeoutLimit = apiDelegate.orderHistoryTimeout?.takeIf { it > 0 } ?: TIMEOUT_ORDER_HISTORY
            builder.callTimeout(timeoutLimit, TimeUnit.SECONDS)
        }
    }

    override fun configureGson(builder: GsonBuilder): GsonBuilder {
        // The type adapters are added on top of the base configuration; removing the event or
        // ticket adapter would change how OrderDeserializer's context.deserialize calls parse
        // those objects.
        return super.configureGson(builder).apply {
            registerTypeAdapter(Date::class.java, DateDeserializer())
            registerTypeAdapter(AXSOrderHistory::class.java, OrderHistoryDeserializer())
            registerTypeAdapter(AXSOrder::class.java, OrderDeserializer())
            registerTypeAdapter(AXSTicket::class.java, TicketDeserializer())
            registerTypeAdapter(AXSVenue::class.java, VenueDeserializer())
            registerTypeAdapter(AXSEvent::class.java, EventDeserializer())
            registerTypeAdapter(AXSTransferRecipient::class.java, TransferRecipientDeserializer())
            registerTypeAdapter(AXSOfferListing::class.java, ListingDeserializer())
        }
    }

    /**
     * Retrieves the user's order history.
     *
     * @return Request for the user's order history.
     */
    fun getOrderHistory(
        userId: String,
        eventEndDate: Date? = null,
        ticketStatuses: List<AXSTicket.Status>? = null
    ): AXSRequest<AXSOrderHistory, AXSAuthorizationApiError> {
        // Status codes are sent comma-separated, e.g. codes 1 and 2 become "1,2"; a null list
        // omits the parameter, while an empty list sends an empty value.
        val statusIds = ticketStatuses?.map { ticketStatus -> ticketStatus.code }
        return AXSRequest<AXSOrderHistory, AXSAuthorizationApiError>(
            url = buildUrl(ApiType.User, ENDPOINT_GET_ORDER_HISTORY, userId),
            method = AXSRequest.Method.GET,
            query = hashMapOf<String, String>().apply {
                this[QUERY_INCLUDE_TICKETS] = PARAM_OUTBOX
                this[QUERY_CLIENT_ID] = apiDelegate.shortClientId.toString()
                // Page 1 with 999 rows asks for the history in one request; there is no paging
                // beyond that.
                this[QUERY_PAGE] = PARAM_PAGE
                this[QUERY_ROWS] = PARAM_ROWS
                statusIds?.let {
                    this[QUERY_TICKET_STATUSES] = it.joinToString(",")
                }
                eventEndDate?.let {
                    // The formatter is a shared companion instance and SimpleDateFormat is not
                    // thread-safe, so concurrent calls are serialized on it.
                    this[QUERY_DATE_FILTER] = synchronized(dateFilterFormat) { dateFilterFormat.format(it) }
                }
            },
            responseReader = { stream: InputStream -> gson.fromJson<AXSOrderHistory>(JsonReader(InputStreamReader(stream)), AXSOrderHistory::class.java) },
            errorReader = { errorString, code -> AXSAuthorizationApiError::class.java.newInstance().apply {
                parse(errorString, code)
            } },
        ).addRequiredParameters().addAuthorization().also { request ->
            request.client = getOrderHistoryClient()
        }
    }

    companion object {
        private const val QUERY_INCLUDE_TICKETS = "includeTickets"
        private const val PARAM_OUTBOX = "outbox"
        private const val QUERY_TICKET_STATUSES = "filterByTicketStatus"
        private const val QUERY_PAGE = "page"
        private const val PARAM_PAGE = "1"
        private const val QUERY_ROWS = "rows"
        private const val PARAM_ROWS = "999"
        private const val QUERY_DATE_FILTER = "eventEndDate"
        private val dateFilterFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        private const val ENDPOINT_GET_ORDER_HISTORY = "users/%s/order/history"
        /**
         * Default overall call limit, used when the delegate gives no positive timeout.
         */
        private const val TIMEOUT_ORDER_HISTORY = 120L // seconds
    }
}
