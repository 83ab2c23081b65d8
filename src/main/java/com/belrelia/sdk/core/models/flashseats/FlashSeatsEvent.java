package com.belrelia.sdk.core.models.flashseats;

import android.text.TextUtils;

import com.belrelia.sdk.core.utils.ArrayUtils;
import com.belrelia.sdk.core.utils.DateUtils;

import java.util.List;

import xa.b_2;

@Deprecated
public class FlashSeatsEvent {
    @b_2("EventConfigId")
    public long eventConfigId;

	@b_2("EventLocalStartDateTime")
    public String eventLocalStartDateTime;

    @b_2("TimeZoneDisplay")
    public String timeZoneDisplay;

    @b_2("OfferCeiling")
    public int offerCeiling;

    @b_2("OfferFloor")
    public int offerFloor;

    @b_2("MaximumAskPrice")
    public float maximumAskPrice;

    @b_2("MinimumAskPrice")
    public float minimumAskPrice;

    @b_2("Categories")
    public int[] categories;

    @b_2("EventType")
    public int eventType;

	@b_2("Name")
    public String name;

    @b_2("StartDateTime")
    public String startDateTime;

    @b_2("EndDateTime")
    public String endDateTime;

    @b_2("EventDate")
    public String eventDate;

    @b_2("dateOnly")
    public boolean isDateOnly;

    @b_2("OfferCutoffDateUTC")
    public String offerCutoffDateUTC;

    @b_2("StartTime")
    public String startTime;

    @b_2("EventOwnerId")
    public int eventOwnerId;

    @b_2("EventDescription")
    public String eventDescription;

    @b_2("AvailableListings")
    public int availableListings;

    @b_2("AvailableTickets")
    public int availableTickets;

    @b_2("City")
    public String city;

    @b_2("State")
    public String state;

    @b_2("VenueName")
    public String venueName;

    @b_2("BrandImageSmall")
    public String brandImageSmall;

    @b_2("IsMobileIdentificationEntryEnabled")
    public boolean isMobileIdentificationEntryEnabled;

	/**
	 * Comma-joined ids, e.g. {3, 7} gives "3,7"; null categories give "".
	 */
	private String prepareEventCategories() {
		if (categories != null) {
			List<Integer> categoryIDs = ArrayUtils.asList(categories);
			return TextUtils.join(",", categoryIDs);
		}

		return "";
	}

	/**
	 * Builds a fresh Event subclass instance per call via an initializer block. Names are
	 * qualified so they resolve to this event's fields rather than any same-named member of Event.
	 * The event id is eventConfigId as text, and only the listed fields are copied.
	 */
	public Event buildEventModel() {
		return new Event() {{
			setVenueName(FlashSeatsEvent.this.venueName);
			setTimeZoneAbbr(FlashSeatsEvent.this.timeZoneDisplay);
			setState(FlashSeatsEvent.this.state);
			setLocalStartDateTime(DateUtils.parseFlashSeatsDate(FlashSeatsEvent.this.eventLocalStartDateTime));
			setCity(FlashSeatsEvent.this.city);
			setName(FlashSeatsEvent.this.name);
			setEventId(String.valueOf(FlashSeatsEvent.this.eventConfigId));
			setEventOwnerId(FlashSeatsEvent.this.eventOwnerId);
			setEventCategories(FlashSeatsEvent.this.prepareEventCategories());
			setDateOnly(FlashSeatsEvent.this.isDateOnly);
        }};
	}
}
