/*
 * Deprecated event record deserialized from capitalized JSON keys, with a conversion into the
 * SDK's Event model. buildEventModel copies the venue, place, name, ids, local start date,
 * date-only flag and a comma-joined category list into that model. Other fields, such as the price
 * limits and ticket counts, are not carried over.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.text.TextUtils;

import com.belrelia.sdk.core.utils.ArrayUtils;
import com.belrelia.sdk.core.utils.DateUtils;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class FlashSeatsEvent {
    @SerializedName("EventConfigId")
    public long eventConfigId;

	@SerializedName("EventLocalStartDateTime")
    public String eventLocalStartDateTime;

    @SerializedName("TimeZoneDisplay")
    public String timeZoneDisplay;

    @SerializedName("OfferCeiling")
    public int offerCeiling;

    @SerializedName("OfferFloor")
    public int offerFloor;

    @SerializedName("MaximumAskPrice")
    public float maximumAskPrice;

    @SerializedName("MinimumAskPrice")
    public float minimumAskPrice;

    @SerializedName("Categories")
    public int[] categories;

    @SerializedName("EventType")
    public int eventType;

	@SerializedName("Name")
    public String name;

    @SerializedName("StartDateTime")
    public String startDateTime;

    @SerializedName("EndDateTime")
    public String endDateTime;

    @SerializedName("EventDate")
    public String eventDate;

    @SerializedName("dateOnly")
    public boolean isDateOnly;

    @SerializedName("OfferCutoffDateUTC")
    public String offerCutoffDateUTC;

    @SerializedName("StartTime")
    public String startTime;

    @SerializedName("EventOwnerId")
    public int eventOwnerId;

    @SerializedName("EventDescription")
    public String eventDescription;

    @SerializedName("AvailableListings")
    public int availableListings;

    @SerializedName("AvailableTickets")
    public int availableTickets;

    @SerializedName("City")
    public String city;

    @SerializedName("State")
    public String state;

    @SerializedName("VenueName")
    public String venueName;

    @SerializedName("BrandImageSmall")
    public String brandImageSmall;

    @SerializedName("IsMobileIdentificationEntryEnabled")
    public boolean isMobileIdentificationEntryEnabled;

	/**
	 * Joins the category ids with commas, so {3, 7} gives 3,7; a null array gives an empty string.
	 */
	private String prepareEventCategories() {
		if (categories != null) {
			List<Integer> categoryIDs = ArrayUtils.asList(categories);
			return TextUtils.join(",", categoryIDs);
		}

		return "";
	}

	/**
	 * Sets the values in the instance initializer of an anonymous Event subclass.
	 * FlashSeatsEvent.this makes each read come from this source record. That object is then
	 * passed to the Event constructor that takes an Event.
	 */
	public Event buildEventModel() {
		return new Event(new Event() {{
			setVenueName(FlashSeatsEvent.this.venueName);
			setTimeZoneAbbr(FlashSeatsEvent.this.timeZoneDisplay);
			setState(FlashSeatsEvent.this.state);
			// The local start string is parsed by the date helper rather than stored raw;
			// startDateTime, endDateTime and eventDate are not used here.
			setLocalStartDateTime(DateUtils.parseFlashSeatsDate(FlashSeatsEvent.this.eventLocalStartDateTime));
			setCity(FlashSeatsEvent.this.city);
			setName(FlashSeatsEvent.this.name);
			setEventId(String.valueOf(FlashSeatsEvent.this.eventConfigId));
			setEventOwnerId(FlashSeatsEvent.this.eventOwnerId);
			setEventCategories(FlashSeatsEvent.this.prepareEventCategories());
			setDateOnly(FlashSeatsEvent.this.isDateOnly);
        }}); // copied into a plain Event: Gson writes an anonymous subclass as null
	}
}
