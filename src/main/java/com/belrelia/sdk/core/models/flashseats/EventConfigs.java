/*
 * Deprecated response that turns each received event configuration into an Offer wrapping the
 * converted Event.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class EventConfigs extends BaseResonseModel {
	@SerializedName("EventConfigs")
    public List<FlashSeatsEvent> fsEvents;

	public List<Offer> getOffers() {
		List<Offer> offersList = new ArrayList<>();
		for (FlashSeatsEvent fsEvent : fsEvents) {
			Event event = fsEvent.buildEventModel();
			Offer offer = new Offer();
			offer.setFsSiteSkinId(28L);
			offer.setEvent(event);
			// The offer id joins the event id and the site skin id as text, so event id 1234 with
			// skin id 28 gives 123428.
			String idPrefix  =  event.getEventId() + offer.getFsSiteSkinId();
			offer.setOfferId(idPrefix);
			offersList.add(offer);
		}

		return offersList;
	}
}
