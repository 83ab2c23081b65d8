/*
 * Builds AXSCall objects for resale operations, and each one obtains its ResaleApi through
 * apiProvider inside the call body. Calls made on behalf of a user first read the default flash
 * user from the user repository. If that user is missing, the call produces an AXSRequest with
 * null data, a new AXSApiError and response code -1, and it never reaches the API.
 * getTicketsForOfferListing runs a nested call and reshapes its result, while the remaining
 * methods forward their arguments directly to the matching ResaleApi method.
 */
package com.belrelia.sdk.core.api.resale

import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel
import com.belrelia.sdk.core.models.flashseats.BuyerFeeResponse
import com.belrelia.sdk.core.models.flashseats.Country
import com.belrelia.sdk.core.models.flashseats.CreditCard
import com.belrelia.sdk.core.models.flashseats.EventConfigs
import com.belrelia.sdk.core.models.flashseats.OfferList
import com.belrelia.sdk.core.models.flashseats.OfferListings
import com.belrelia.sdk.core.models.flashseats.PaymentSettlementMethodsResponse
import com.belrelia.sdk.core.models.flashseats.SiteSkin
import com.belrelia.sdk.core.models.flashseats.State
import com.belrelia.sdk.core.networking.AXSApiError
import com.belrelia.sdk.core.networking.AXSCall
import com.belrelia.sdk.core.networking.AXSRequest

/**
 * Both providers are invoked anew in every call body, so each request uses whatever ResaleApi and
 * default flash user the providers return at that moment.
 */
class ResaleRepository(
    private val apiProvider: () -> ResaleApi,
    private val userRepositoryProvider: () -> UserRepository,
) {
    fun buyOfferListing(listingId: String, quantity: Long, settlementMethodId: Long): AXSCall<BaseResonseModel, AXSApiError> = AXSCall {
        val flashUser = userRepositoryProvider().defaultFlashUser
        val memberId = flashUser?.memberId
        // Buying needs both the user and its member id, so a user whose member id is null gets the
        // same -1 result as having no user at all.
        if (flashUser != null && memberId != null) {
            apiProvider().buyOfferListing(
                "$listingId",
                quantity,
                settlementMethodId,
                memberId
            )
        } else {
            AXSRequest(null, AXSApiError(), -1)
        }
    }

    fun getListedEvents(): AXSCall<OfferListings, AXSApiError> = AXSCall {
        val flashUser = userRepositoryProvider().defaultFlashUser
        if (flashUser != null) {
            // This passes the whole flash user object, whereas buyOfferListing sends only the
            // member id.
            apiProvider().getListedEvents(flashUser)
        } else
            AXSRequest(null, AXSApiError(), -1)
    }

    fun getOfferListingsForEvent(eventId: String): AXSCall<OfferListings, AXSApiError> = AXSCall {
        apiProvider().getOfferListingsForEvent(eventId)
    }

    // Loads the listing and keeps only the first offer list of the result
    fun getTicketsForOfferListing(listingId: String): AXSCall<OfferList, AXSApiError> = AXSCall {
        // The inner call's result is read through executeAsync before the outer AXSRequest is
        // built, so its data, error and code are all available here.
        val res = AXSCall {
            apiProvider().getTicketsForOfferListing(listingId)
        }.executeAsync()
        // If data or offerListings is null, or the list is empty, the data is null while the inner
        // error and responseCode pass through unchanged.
        AXSRequest(
            res.data?.offerListings?.firstOrNull(),
            res.error,
            res.responseCode
        )
    }

    /**
     * quantity is an Int here, while buyOfferListing takes a Long, and it is forwarded as is.
     */
    fun getBuyerFeeForListing(listingId: String, quantity: Int): AXSCall<BuyerFeeResponse, AXSApiError> = AXSCall {
        apiProvider().getBuyerFeeForListing(listingId, quantity)
    }

    fun addCreditCard(card: CreditCard): AXSCall<BaseResonseModel, AXSApiError> = AXSCall {
        val flashUser = userRepositoryProvider().defaultFlashUser
        if (flashUser != null) {
            apiProvider().addCreditCard(flashUser, card)
        } else {
            AXSRequest(null, AXSApiError(), -1)
        }
    }

    fun getCountries(): AXSCall<List<Country>, AXSApiError> = AXSCall {
        this@ResaleRepository.apiProvider().getCountries()
    }

    fun getStates(): AXSCall<List<State>, AXSApiError> = AXSCall {
        this@ResaleRepository.apiProvider().getStates()
    }

    fun getSiteSkins(): AXSCall<List<SiteSkin>, AXSApiError> = AXSCall {
        // Site skins are served by the API's getLocations method.
        this@ResaleRepository.apiProvider().getLocations()
    }

    fun getOfferListings(): AXSCall<EventConfigs, AXSApiError> = AXSCall {
        // These offer listings come from getListings and are typed EventConfigs, unlike the
        // OfferListings returned by getOfferListingsForEvent.
        this@ResaleRepository.apiProvider().getListings()

    }

    fun getPaymentMethods(): AXSCall<PaymentSettlementMethodsResponse, AXSApiError> = AXSCall {
        val flashUser = userRepositoryProvider().defaultFlashUser
        if (flashUser != null) {
            this@ResaleRepository.apiProvider().getPaymentMethods(flashUser)
        } else
            AXSRequest(null, AXSApiError(), -1)
    }

    fun getEventSeatMapsUrlByEventId(eventId: String): AXSCall<String, AXSApiError> = AXSCall {
        this@ResaleRepository.apiProvider().getEventSeatMapsUrlByEventId(eventId)
    }
}
