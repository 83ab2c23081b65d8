/*
 * Unwraps a JSON response whose "listingFees" key holds the seller fees, exposing them through one
 * getter, which returns null when the key is absent.
 */
package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.models.flashseats.SellerFeesResponse;

import com.google.gson.annotations.SerializedName;

@Deprecated
/**
 * Wrapper for SellerFeesResponse object
 */
public class SellerFeesResponseWrapper {

    @SerializedName("listingFees")
    private SellerFeesResponse sellerFeesResponse;

    public SellerFeesResponse getSellerFeesResponse() {
        return sellerFeesResponse;
    }
}
