/*
 * Builds request descriptions for a ticket resale service that sits behind ApiType.Veritix, and
 * returns them without running them. Each public method follows the same path: it resolves a
 * relative endpoint with buildUrl, picks GET or POST, and adds either a query map or a JSON body
 * made with toJson. It then attaches a reader that turns the response stream into a model, usually
 * through gson, and passes the result through addVeritixParameters. That helper fills in the
 * shared identity query parameters and auth headers. SiteSkinConfigs, the delegate, the default
 * flash user and the device manager are all read when a request is built, not when it is sent, so
 * a value that changes later is not picked up by a request built earlier.
 */
package com.belrelia.sdk.core.api.resale

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.SiteSkinConfigs
import com.belrelia.sdk.core.api.ApiType
import com.belrelia.sdk.core.api.AxsApiDelegate
import com.belrelia.sdk.core.api.BaseApi
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel
import com.belrelia.sdk.core.models.flashseats.BuyerFeeResponse
import com.belrelia.sdk.core.models.flashseats.CountriesResponse
import com.belrelia.sdk.core.models.flashseats.Country
import com.belrelia.sdk.core.models.flashseats.CreditCard
import com.belrelia.sdk.core.models.flashseats.EventConfigs
import com.belrelia.sdk.core.models.flashseats.OfferListings
import com.belrelia.sdk.core.models.flashseats.PaymentSettlementMethodsResponse
import com.belrelia.sdk.core.models.flashseats.SiteSkin
import com.belrelia.sdk.core.models.flashseats.SiteSkinsResponse
import com.belrelia.sdk.core.models.flashseats.State
import com.belrelia.sdk.core.models.flashseats.StatesResponse
import com.belrelia.sdk.core.models.flashseats.User
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSRequest
import com.belrelia.sdk.core.utils.DeviceUtils
import com.google.gson.stream.JsonReader
import java.io.InputStream
import java.io.InputStreamReader

/**
 * Every public method returns a fresh AXSRequest whose errors are parsed by
 * AXSRequest.defaultErrorReader, so callers handle failures through AXSApiError in the same way
 * for every endpoint.
 */
class ResaleApi(apiDelegate: AxsApiDelegate) : BaseApi<AxsApiDelegate>(apiDelegate) {
    /**
     * Changes the request in place and returns the same instance, so the builders can wrap their
     * constructor call directly. Each key is written only when it is absent, so a value set by the
     * builder or the caller wins. For example, if a caller already put siteId "3", that value
     * stays and the default "1" is not written.
     */
    private fun <R, E> addVeritixParameters(request: AXSRequest<R, E>): AXSRequest<R, E> {
        if (!request.query.containsKey("ss")) {
            request.query["ss"] = SiteSkinConfigs.getFlashSeatsSiteSkinId()
        }
        if (!request.query.containsKey("clientId")) {
            // shortClientId is turned into a string because query values are strings; a null value
            // would become the text "null".
            request.query["clientId"] = apiDelegate.shortClientId.toString()
        }
        if (!request.query.containsKey("siteId")) {
            request.query["siteId"] = "1"
        }
        if (!request.query.containsKey("axsAppId")) {
            request.query["axsAppId"] = apiDelegate.appId
        }


        // Every request gets the delegate's flashAuth value as its Authorization header unless one
        // is already present.
        if (!request.headers.containsKey("Authorization")) {
            request.headers["Authorization"] = apiDelegate.flashAuth
        }

        // Without a default flash user, the whole block is skipped and the request carries no
        // MemberId, MobileId or Token headers. Endpoints that need a signed-in member then depend
        // only on the identifiers in the body.
        AXSSDK.user.defaultFlashUser?.apply {
            if (!request.headers.containsKey("MemberId")) {
                request.headers["MemberId"] = memberId.toString()
            }
            if (!request.headers.containsKey("MobileId")) {
                request.headers["MobileId"] = mobileId.toString()
            }
            if (!request.headers.containsKey("Token")) {
                request.headers["Token"] = token
            }
        }

        return request
    }

    /**
     * Asks for site skins with st set to "2" and unwraps the siteSkins list from the response
     * wrapper, so callers receive the list rather than the envelope.
     */
    fun getLocations(): AXSRequest<List<SiteSkin>, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_LOCATIONS),
                AXSRequest.Method.GET,
                query = hashMapOf(
                    "st" to "2"
                ),
                responseReader = {
                    gson.fromJson<SiteSkinsResponse>(
                        JsonReader(InputStreamReader(it)),
                        SiteSkinsResponse::class.java
                    ).siteSkins
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * Returns only the countries list from the parsed CountriesResponse wrapper.
     */
    fun getCountries(): AXSRequest<List<Country>, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_COUNTRIES),
                AXSRequest.Method.GET,
                responseReader = {
                    gson.fromJson<CountriesResponse>(
                        JsonReader(InputStreamReader(it)),
                        CountriesResponse::class.java
                    ).countries
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * Returns only the states list from the parsed StatesResponse wrapper.
     */
    fun getStates(): AXSRequest<List<State>, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_STATES),
                AXSRequest.Method.GET,
                responseReader = {
                    gson.fromJson<StatesResponse>(
                        JsonReader(InputStreamReader(it)),
                        StatesResponse::class.java
                    ).states
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * Posts the card together with the member and device identity. The card type is sent as its
     * enum ordinal, so reordering the CreditCardType constants changes the number the server
     * receives. The response is read as a generic BaseResonseModel rather than a card-specific
     * model.
     */
    fun addCreditCard(user: User, card: CreditCard): AXSRequest<BaseResonseModel, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_ADD_CREDIT_CARD),
                AXSRequest.Method.POST,
                body = toJson(
                    hashMapOf(
                        "SiteSkinId" to SiteSkinConfigs.getFlashSeatsSiteSkinId(),
                        "MemberId" to user.memberId,
                        "MobileId" to user.mobileId,
                        "ActivityType" to 1,
                        "DeviceType" to AXSSDK.Modules.Managers.device.currentDevice.os,
                        "DeviceIdentifier" to AXSSDK.Modules.Managers.device.currentDevice.id,

                        "FullName" to card.fullName,
                        "CreditCardType" to card.cardType.ordinal,
                        "CreditCardNumber" to card.cardNumber,
                        "ExpirationMonth" to card.expMonth,
                        "ExpirationYear" to card.expYear,
                        "SecurityCode" to card.securityCode,
                        "BillingAddress1" to card.addressLineOne,
                        "BillingAddress2" to card.addressLineTwo,
                        "City" to card.city,
                        "ZipCode" to card.zipCode,
                        "StateId" to card.stateId,
                        "CountryId" to card.countryId
                    )
                ),
                responseReader = {
                    gson.fromJson<BaseResonseModel>(
                        JsonReader(InputStreamReader(it)),
                        BaseResonseModel::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * The current site-skin id is passed to buildUrl with a path template that has a %s
     * placeholder, and acl is sent as the string "true". The whole body is parsed as a single
     * EventConfigs object.
     */
    fun getListings(): AXSRequest<EventConfigs, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_LISTINGS, SiteSkinConfigs.getFlashSeatsSiteSkinId()),
                AXSRequest.Method.GET,
                query = hashMapOf(
                    "acl" to true.toString()
                ),
                responseReader = {
                    gson.fromJson<EventConfigs>(
                        JsonReader(InputStreamReader(it)),
                        EventConfigs::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * Unlike the other POST bodies here, SiteSkinId in the body is the literal 0 rather than the
     * configured id. The ss query parameter is still filled with the configured id by
     * addVeritixParameters.
     */
    fun getListedEvents(user: User): AXSRequest<OfferListings, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_LISTED_EVENTS),
                AXSRequest.Method.POST,
                body = toJson(
                    hashMapOf(
                        "SiteSkinId" to 0,
                        "MemberId" to user.memberId,
                        "MobileId" to user.mobileId,
                        "DeviceType" to AXSSDK.Modules.Managers.device.currentDevice.os,
                        "DeviceIdentifier" to AXSSDK.Modules.Managers.device.currentDevice.id
                    )
                ),
                responseReader = {
                    gson.fromJson<OfferListings>(
                        JsonReader(InputStreamReader(it)),
                        OfferListings::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * Sends the listing id as ol and the requested ticket count as qtb. The quantity becomes a
     * decimal string, so 4 is sent as "4".
     */
    fun getBuyerFeeForListing(listingId: String, quantity: Int): AXSRequest<BuyerFeeResponse, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_BUYER_FEES),
                AXSRequest.Method.GET,
                query = hashMapOf(
                    "ol" to listingId,
                    "qtb" to quantity.toString()
                ),
                responseReader = {
                    gson.fromJson<BuyerFeeResponse>(
                        JsonReader(InputStreamReader(it)),
                        BuyerFeeResponse::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            )

        )
    }

    /**
     * Uses the same identity body as addCreditCard, without card fields, and parses the reply into
     * PaymentSettlementMethodsResponse.
     */
    fun getPaymentMethods(user: User): AXSRequest<PaymentSettlementMethodsResponse, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_PAYMENT_METHODS),
                AXSRequest.Method.POST,
                body = toJson(
                    hashMapOf(
                        "SiteSkinId" to SiteSkinConfigs.getFlashSeatsSiteSkinId(),
                        "MemberId" to user.memberId,
                        "MobileId" to user.mobileId,
                        "ActivityType" to 1,
                        "DeviceType" to AXSSDK.Modules.Managers.device.currentDevice.os,
                        "DeviceIdentifier" to AXSSDK.Modules.Managers.device.currentDevice.id
                    )
                ),
                responseReader = {
                    gson.fromJson<PaymentSettlementMethodsResponse>(
                        JsonReader(InputStreamReader(it)),
                        PaymentSettlementMethodsResponse::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * Takes a bare member id instead of a User, so the body has no MobileId. The device identifier
     * comes from DeviceUtils.getDeviceId, not from the device manager used by the other bodies.
     * TradeAction is the fixed value 2, and paymentWalletId is sent under the key
     * SettlementMethodId.
     */
    fun buyOfferListing(
        listingId: String,
        quantity: Long,
        paymentWalletId: Long,
        userId: Long
    ): AXSRequest<BaseResonseModel, AXSApiError> {
        // Any MobileId and Token for this purchase arrive only as headers from the default flash
        // user, if one is set.
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_PURCHASE_OFFER),
                AXSRequest.Method.POST,
                body = toJson(
                    hashMapOf(
                        "OfferListingId" to listingId,
                        "Quantity" to quantity,
                        "SettlementMethodId" to paymentWalletId,
                        "TradeAction" to 2,
                        "SiteSkinId" to SiteSkinConfigs.getFlashSeatsSiteSkinId(),
                        "MemberId" to userId,
                        "ActivityType" to 1,
                        "DeviceType" to AXSSDK.Modules.Managers.device.currentDevice.os,
                        "DeviceIdentifier" to DeviceUtils.getDeviceId()
                    )
                ),
                responseReader = {
                    gson.fromJson<BaseResonseModel>(
                        JsonReader(InputStreamReader(it)),
                        BaseResonseModel::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * The reply is treated as plain text, not JSON, so the reader hands the raw stream to
     * parseSeatMapUrl.
     */
    fun getEventSeatMapsUrlByEventId(eventId: String): AXSRequest<String, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_VENUE_MAP, eventId),
                AXSRequest.Method.GET,
                query = hashMapOf(
                    "acl" to true.toString()
                ),
                responseReader = {
                    parseSeatMapUrl(it)
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * The listing is identified by the ol query parameter rather than a path segment, and the
     * result reuses the OfferListings model.
     */
    fun getTicketsForOfferListing(listingId: String): AXSRequest<OfferListings, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(ApiType.Veritix, ENDPOINT_GET_TICKETS_FOR_LISTING),
                AXSRequest.Method.GET,
                query = hashMapOf(
                    "ol" to listingId,
                ),
                responseReader = {
                    gson.fromJson<OfferListings>(
                        JsonReader(InputStreamReader(it)),
                        OfferListings::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    /**
     * The event id fills the %s in the path template, and acl is sent as "true", as getListings
     * and the seat-map request also do.
     */
    fun getOfferListingsForEvent(eventId: String): AXSRequest<OfferListings, AXSApiError> {
        return addVeritixParameters(
            AXSRequest(
                buildUrl(
                    ApiType.Veritix, ENDPOINT_GET_LISTING_FOR_EVENT, eventId
                ),
                AXSRequest.Method.GET,
                query = hashMapOf("acl" to true.toString()),
                responseReader = {
                    gson.fromJson<OfferListings>(
                        JsonReader(InputStreamReader(it)),
                        OfferListings::class.java
                    )
                },
                errorReader = AXSRequest.defaultErrorReader
            )
        )
    }

    // Reads the first line of the response and strips any markup tags from it
    private fun parseSeatMapUrl(inputStream: InputStream): String {
        // Only the first line is read; an empty stream makes readLine return null, which becomes
        // an empty string instead of an exception.
        val returnString = inputStream.bufferedReader().readLine() ?: ""
        // Every match of SEAT_MAP_REGEX is removed, so a response like "<a>map</a>" becomes "map".
        return returnString.replace(SEAT_MAP_REGEX, "")
    }

    /**
     * Endpoint paths are relative and are resolved by buildUrl against ApiType.Veritix. The
     * templates that contain %s must be built with an extra argument that fills the placeholder.
     */
    companion object {
        private const val ENDPOINT_ADD_CREDIT_CARD = "Members.svc/CreditCards"
        private const val ENDPOINT_GET_LOCATIONS = "SiteSkins.svc/"
        private const val ENDPOINT_GET_COUNTRIES = "Countries.svc/"
        private const val ENDPOINT_GET_STATES = "States.svc/"
        private const val ENDPOINT_GET_LISTINGS = "SiteSkins.svc/%s/EventConfigs"
        private const val ENDPOINT_GET_LISTED_EVENTS = "Members.svc/OfferListings"
        private const val ENDPOINT_GET_BUYER_FEES = "Trades.svc/BuyerFeeCalculations"
        private const val ENDPOINT_GET_PAYMENT_METHODS = "Members.svc/PaymentSettlementMethods"
        private const val ENDPOINT_PURCHASE_OFFER = "Trades.svc/"
        private const val ENDPOINT_GET_TICKETS_FOR_LISTING = "EventConfigs.svc/OfferListings"
        private const val ENDPOINT_GET_VENUE_MAP = "EventConfigs.svc/%s/venueseatingmaps"
        private const val ENDPOINT_GET_LISTING_FOR_EVENT = "EventConfigs.svc/%s/OfferListings"

        /**
         * The lazy quantifier makes each tag match on its own; a greedy "<.+>" would match from
         * the first "<" to the last ">" and delete the text between tags, turning "<a>map</a>"
         * into an empty string.
         */
        private val SEAT_MAP_REGEX = Regex("<.+?>")
    }
}
