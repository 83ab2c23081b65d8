/*
 * Unwraps a JSON response whose "listing" key holds the offer listings, exposing that object
 * through a single getter.
 */
package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.models.flashseats.OfferListings;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for OfferListings response object
 */
@Deprecated
public class OfferListingsResponseWrapper {

    @SerializedName("listing")
    private OfferListings offerListings;

    public OfferListings getOfferListings() {
        return offerListings;
    }
}
