package com.belrelia.sdk.core.managers.flashseats.marketplace;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.events.flashseats.OnQuantityOfferListingsListener;
import com.belrelia.sdk.core.events.flashseats.OnRetrieveOfferListingsListener;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Country;
import com.belrelia.sdk.core.models.flashseats.EventConfigs;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferListings;
import com.belrelia.sdk.core.models.flashseats.State;
import com.belrelia.sdk.core.networking.AXSApiError;
import com.belrelia.sdk.core.networking.AXSCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The legacy marketplace behind the listener API: the offers of the chosen site skin (kept in
 * memory once loaded), an event's ticket listings, and the countries and states of the forms.
 * Results arrive on the main thread.
 */
@Deprecated
public class MarketPlaceManager {
    private static MarketPlaceManager sharedInstance;

    private final List<Offer> offers = new ArrayList<>();
    private final List<Country> countries = new ArrayList<>();
    private final List<State> states = new ArrayList<>();

    private MarketPlaceManager() {
    }

    public static MarketPlaceManager getInstance() {
        if (sharedInstance == null) sharedInstance = new MarketPlaceManager();
        return sharedInstance;
    }

    /** The offers loaded last, as a new list. */
    public List<Offer> getOffers() {
        return new ArrayList<>(offers);
    }

    /** The loaded offers whose event name or venue holds [query], ignoring case; all for an empty query. */
    public List<Offer> getOffers(String query) {
        String q = query == null ? "" : query.trim().toLowerCase(Locale.US);
        List<Offer> found = new ArrayList<>();
        for (Offer offer : getOffers()) {
            if (q.isEmpty() || (offer.getEvent() != null && (contains(offer.getEvent().getName(), q)
                    || contains(offer.getEvent().getVenueName(), q)))) {
                found.add(offer);
            }
        }
        return found;
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.US).contains(query);
    }

    /** The loaded offer with this id; null if none. */
    public Offer getOffer(String offerId) {
        for (Offer offer : getOffers()) {
            if (offer.getOfferId() != null && offer.getOfferId().equals(offerId)) return offer;
        }
        return null;
    }

    /** Loads the events listed in the chosen site skin and keeps them as the offers. */
    public void getOfferListings(final OnRetrieveOfferListingsListener listener) {
        AXSSDK.getResale().getOfferListings().executeAsync(new AXSCallback<EventConfigs, AXSApiError>() {
            @Override
            public void onSuccess(EventConfigs data, int responseCode) {
                List<Offer> loaded = data.fsEvents != null ? data.getOffers() : new ArrayList<Offer>();
                offers.clear();
                offers.addAll(loaded);
                listener.onRetrieveOfferListingSuccess(loaded);
            }

            @Override
            public void onError(AXSApiError error, int responseCode) {
                listener.onRetrieveOfferListingFailed(errorResponse(error, responseCode));
            }
        });
    }

    /** Loads the ticket listings of one event. */
    public void getOfferListingsForEvent(String eventId, final OnQuantityOfferListingsListener listener) {
        AXSSDK.getResale().getOfferListingsForEvent(eventId).executeAsync(new AXSCallback<OfferListings, AXSApiError>() {
            @Override
            public void onSuccess(OfferListings data, int responseCode) {
                listener.onQuantityOfferListingSuccess(data.offerListings != null ? data.offerListings : new ArrayList<>());
            }

            @Override
            public void onError(AXSApiError error, int responseCode) {
                listener.onQuantityOfferListingFailed(errorResponse(error, responseCode));
            }
        });
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<State> getStates() {
        return states;
    }

    /** Loads the countries into getCountries(); a failure leaves the list as it is. */
    public void fetchCountries() {
        AXSSDK.getResale().getCountries().executeAsync(new AXSCallback<List<Country>, AXSApiError>() {
            @Override
            public void onSuccess(List<Country> data, int responseCode) {
                countries.clear();
                if (data != null) countries.addAll(data);
            }

            @Override
            public void onError(AXSApiError error, int responseCode) {
            }
        });
    }

    /** Loads the states into getStates(); a failure leaves the list as it is. */
    public void fetchStates() {
        AXSSDK.getResale().getStates().executeAsync(new AXSCallback<List<State>, AXSApiError>() {
            @Override
            public void onSuccess(List<State> data, int responseCode) {
                states.clear();
                if (data != null) states.addAll(data);
            }

            @Override
            public void onError(AXSApiError error, int responseCode) {
            }
        });
    }

    private static BaseResonseModel errorResponse(AXSApiError error, int responseCode) {
        BaseResonseModel response = new BaseResonseModel();
        response.errorCode = responseCode;
        if (error != null && error.getMessage() != null) {
            response.errorMessages = new String[]{error.getMessage()};
        }
        return response;
    }
}
