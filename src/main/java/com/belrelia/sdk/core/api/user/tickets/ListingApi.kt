/*
 * Builds authorized POST requests for three listing operations on one user: quoting seller fees,
 * creating a listing, and retracting one. Each method puts the region id into the query
 * parameters, serializes a payload object as the JSON body, and passes an endpoint template and
 * the userId to buildUrl. The result is an AXSRequest with a success reader and an error reader,
 * followed by addRequiredParameters and addAuthorization. The success readers parse through the
 * gson instance configured in configureGson, so the custom deserializers shape the returned
 * models.
 */
package com.belrelia.sdk.core.api.user.tickets

import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError
import com.belrelia.sdk.core.api.token.AuthorizedApi
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSOfferListing
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.networking.AXSRequest.Method.POST

import com.google.gson.GsonBuilder
import com.google.gson.stream.JsonReader

import java.io.InputStreamReader

class ListingApi(apiDelegate: AxsApiDelegate) : AuthorizedApi(apiDelegate) {

    companion object {
        /**
         * Each template holds one %s; every method passes it to buildUrl together with the userId.
         */
        private const val ENDPOINT_GET_SELLER_FEES = "user/%s/flash/listing/seller/fees"
        private const val ENDPOINT_LIST_TICKETS = "user/%s/flash/listing/create"
        private const val ENDPOINT_RETRACT_LISTING = "user/%s/flash/listing/retract"
    }

    /**
     * The base configuration is applied first, then the two deserializers are added that the
     * response readers rely on when they call gson.fromJson.
     */
    override fun configureGson(builder: GsonBuilder): GsonBuilder {
        return super.configureGson(builder).apply {
            registerTypeAdapter(AXSSellerFees::class.java, SellerFeesDeserializer())
            registerTypeAdapter(AXSOfferListing::class.java, FlashListingDeserializer())
        }
    }

    /**
     * Quotes fees for selling the given tickets at a price; this is the only request here built
     * against ApiType.Web2_1.
     */
    fun getSellerFees(
        ticketsIds: List<String>,
        pricePerTicket: Float,
        memberId: Long,
        mobileId: Long,
        userId: String,
        region: LocalesRepository.RegionData
    ): AXSRequest<AXSSellerFees, AXSAuthorizationApiError> {
        val params = hashMapOf<String, String>().apply {
            put(QUERY_REGION, region.regionId)
        }
        // The price is formatted for the region rather than with toString; if formatNumber returns
        // null, the !! below throws NullPointerException before any request is built.
        val price = region.formatNumber(pricePerTicket)
        val payload = GetSellerFeesPayload(
            pricePerTicket = price!!,
            memberId = memberId,
            mobileId = mobileId,
            ticketIds = ticketsIds
        )
        return AXSRequest(
            buildUrl(
                ApiType.Web2_1,
                ENDPOINT_GET_SELLER_FEES, userId
            ), POST,
            params,
            body = payload.toJson(),
            responseReader = { json ->
                gson.fromJson<AXSSellerFees>(JsonReader(InputStreamReader(json)), AXSSellerFees::class.java)
            },
            errorReader = { responseBody, httpCode ->
                AXSAuthorizationApiError::class.java.newInstance().apply {
                    // The error type is created reflectively, so it needs a no-argument
                    // constructor; parse then reads the raw body and the HTTP code.
                    this.parse(responseBody, httpCode)
                }
            }
        ).addRequiredParameters().addAuthorization()
    }

    /**
     * Unlike getSellerFees, the price is sent as Float.toString, so 25.5f becomes "25.5" whatever
     * the region, and the region comes from the order.
     */
    fun listTicketsForSale(
        ticketsIds: List<String>,
        pricePerTicket: Float,
        sellerNotes: String?,
        expirationFormat: AXSOfferListing.ExpirationFormat,
        splitFormat: AXSOfferListing.SplitFormat,
        memberId: Long,
        mobileId: Long,
        order: AXSOrder,
        userId: String
    ): AXSRequest<AXSOfferListing, AXSListingFailedError> {
        val params = hashMapOf<String, String>().apply {
            put(QUERY_REGION, order.region.regionId)
        }

        // Enum arguments are sent as their integer code, and flashSeatsSiteSkinId keeps its
        // default of 0.
        val payload = ListTicketsPayload(
            pricePerTicket = pricePerTicket.toString(),
            memberId = memberId,
            mobileId = mobileId,
            ticketIds = ticketsIds,
            sellerNotes = sellerNotes,
            expirationFormat = expirationFormat.code,
            splitFormat = splitFormat.code
        )
        // A success is parsed by FlashListingDeserializer into AXSOfferListing, and failures are
        // parsed as AXSListingFailedError.
        return AXSRequest(
            buildUrl(
                ApiType.Web2,
                ENDPOINT_LIST_TICKETS, userId
            ), POST,
            params,
            body = payload.toJson(),
            responseReader = { json ->
                gson.fromJson<AXSOfferListing>(JsonReader(InputStreamReader(json)), AXSOfferListing::class.java)
            },
            errorReader = { responseBody, httpCode ->
                AXSListingFailedError::class.java.newInstance().apply {
                    this.parse(responseBody, httpCode)
                }
            }
        ).addRequiredParameters().addAuthorization()
    }

    fun retractListing(
        listing: AXSOfferListing,
        order: AXSOrder,
        userId: String
    ) : AXSRequest<Unit, AXSAuthorizationApiError> {
        val params = hashMapOf<String, String>().apply {
            put(QUERY_REGION, order.region.regionId)
        }

        // The listing is identified by its id, while memberId and mobileId come from the order;
        // the !! throws if either is null.
        val payload = RetractListingPayload(
            listingId = listing.id,
            memberId = order.memberId!!,
            mobileId = order.mobileId!!
        )
        return AXSRequest(
            buildUrl(
                ApiType.Web2,
                ENDPOINT_RETRACT_LISTING, userId
            ), POST,
            params,
            body = payload.toJson(),
            // The response body is not read
            responseReader = { },
            errorReader = { responseBody, httpCode ->
                AXSAuthorizationApiError::class.java.newInstance().apply {
                    this.parse(responseBody, httpCode)
                }
            }
        ).addRequiredParameters().addAuthorization()
    }

}
