package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Offer;

import java.util.List;

/** The end of loading the marketplace's offers (one per listed event). */
public interface OnRetrieveOfferListingsListener {
    void onRetrieveOfferListingSuccess(List<Offer> offers);

    void onRetrieveOfferListingFailed(BaseResonseModel errorResponse);
}
