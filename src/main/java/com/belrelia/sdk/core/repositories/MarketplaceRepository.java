package com.belrelia.sdk.core.repositories;

import com.belrelia.sdk.core.event.models.EventCategory;
import com.belrelia.sdk.core.models.flashseats.Offer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Picks the marketplace offers of one event category, by the category ids of each offer's event. */
@Deprecated
public class MarketplaceRepository {

    public List<Offer> getSportsOffers(List<Offer> offers) {
        return getOffers(offers, EventCategory.Sport);
    }

    public List<Offer> getMusicOffers(List<Offer> offers) {
        return getOffers(offers, EventCategory.Music);
    }

    /** Keeps the order of the given list; offers without an event or categories are left out. */
    private List<Offer> getOffers(List<Offer> offers, EventCategory category) {
        List<Offer> found = new ArrayList<>();
        String id = String.valueOf(category.getValue());
        for (Offer offer : offers) {
            if (offer.getEvent() == null || offer.getEvent().getEventCategories() == null) continue;
            if (Arrays.asList(offer.getEvent().getEventCategories().split(",")).contains(id)) {
                found.add(offer);
            }
        }
        return found;
    }
}
