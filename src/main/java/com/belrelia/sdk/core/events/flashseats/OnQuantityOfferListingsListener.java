package com.belrelia.sdk.core.events.flashseats;

import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.OfferList;

import java.util.List;

/** The end of loading the ticket listings of one event. */
public interface OnQuantityOfferListingsListener {
    void onQuantityOfferListingSuccess(List<OfferList> offerListings);

    void onQuantityOfferListingFailed(BaseResonseModel errorResponse);
}
