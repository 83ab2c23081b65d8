/*
 * Gson-mapped model of one event, with JSON keys set by SerializedName and values exposed through
 * getters. Most getters return fields as read. A few derive values: getCategory maps the raw
 * category id through EventCategory, getImage picks one media file name, and getOffers builds
 * ticket offers from the ticketing links and promotions. The strings used by getOffers come from
 * Settings.getInstance().getContext(). tour holds nested events of this same type.
 */
package com.belrelia.sdk.core.event.models;

import com.belrelia.sdk.core.R;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.event.models.offers.TicketOffer;
import com.belrelia.sdk.core.venues.models.Venue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Event {

	@SuppressWarnings("WeakerAccess")
	public static class TicketBack {
		public String text;
	}

	/**
	 * Kept as the raw string. getStringId returns it unchanged, and getId tries to parse it as a
	 * long.
	 */
	@SerializedName("eventId")
	private String id;

	@SerializedName("description")
	private String description;

	@SerializedName("ticketBack")
	private TicketBack ticketBack;

	@SerializedName("venue")
	private Venue venue;

	@SerializedName("eventDateTime")
	private Date eventDateTime;

	@SerializedName("eventDateTimeISO")
	private Date eventDateTimeIso;

	@SerializedName("title")
	private TitleInfo title;

	@SerializedName("promoters")
	private List<Promoter> promoters;

	/**
	 * Boxed, so a missing key stays null rather than 0 before it is passed to
	 * EventCategory.fromValue.
	 */
	@SerializedName("majorCategoryId1")
	private Integer category;

	/**
	 * If ArraysTypeAdapterFactory is registered with the Gson instance, this may arrive as an
	 * array or as an object keyed by category id.
	 */
	@SerializedName("relatedMedia")
	private MediaInfo.Media relatedMedia;

	@SerializedName("tour")
	private List<Event> tour;

	@SerializedName("doorDateTime")
	private Date doorDateTime;

	@SerializedName("age")
	private String age;

	@SerializedName("ticketPrice")
	private String ticketPrice;

	@SerializedName("doorPrice")
	private String doorPrice;

	@SerializedName("announceDateTime")
	private Date announceDateTime;

	@SerializedName("presaleDateTime")
	private Date presaleDateTime;

	@SerializedName("onsaleDateTime")
	private Date onsaleDateTime;

	@SerializedName("associations")
	private AssociationsInfo associations;

	@SerializedName("ticketing")
	private TicketingInfo ticketing;

	@SerializedName("links")
	private List<LinkInfo> links;

	@SerializedName("eventDateTimeZone")
	private String eventDateTimeZone;

	@SerializedName("onsaleDateTimeTimeZone")
	private String onsaleDateTimeZone;

	@SerializedName("onsaleDateTimeUTC")
	private Date onsaleDateTimeUtc;

	@SerializedName("presaleDateTimeUTC")
	private Date presaleDateTimeUTC;

	/**
	 * A primitive, so it is false when the key is absent.
	 */
	@SerializedName("dateOnly")
	private boolean isDateOnly;

	@SerializedName("safetyIcons")
	private List<SafetyIcon> safetyIcons;

	@SerializedName("promotions")
	private List<PromotionInfo> promotions;

	public String getAge() {
		return age;
	}

	public Date getAnnounceDateTime() {
		return announceDateTime;
	}

	public AssociationsInfo getAssociations() {
		return associations;
	}

	public EventCategory getCategory() {
		return EventCategory.fromValue(category);
	}

	public String getDescription() {
		return description;
	}

	public Date getDoorDateTime() {
		return doorDateTime;
	}

	public String getDoorPrice() {
		return doorPrice;
	}

	public Date getEventDateTime() {
		return eventDateTime;
	}

	public Date getEventDateTimeIso() {
		return eventDateTimeIso;
	}

	public String getEventDateTimeZone() {
		return eventDateTimeZone;
	}

	@Deprecated
	public long getId() {
		// Any parse failure returns 0: a null id, "abc", or a value past Long.MAX_VALUE such as
		// "99999999999999999999" all give 0, while "123" gives 123.
		long result = 0L;
		try {
			result = Long.parseLong(id);
		} catch (Exception ignore) {
		}
		return result;
	}

	public String getImage() {
		// Prefers the media entry whose categoryId is 17. getImageForId falls back to the first
		// entry, and an empty list gives a MediaInfo with a null fileName, so this returns null in
		// that case.
		return relatedMedia == null ? null : relatedMedia.getImageForId(17) == null ? null : relatedMedia.getImageForId(17).fileName;
	}

	public List<LinkInfo> getLinks() {
		return links;
	}

	public MediaInfo.Media getMedia() {
		return relatedMedia;
	}

	public List<TicketOffer> getOffers() {
		// Offers are added in a fixed order: the ticket URL offer, then the accessibility URL
		// offer, then one per promotion in list order. With no ticketing and no promotions the
		// result is empty, not null.
		List<TicketOffer> result = new ArrayList<>();
		if (ticketing != null) {
			if (ticketing.ticketURL != null) {
				// The Settings context must be set before this runs whenever ticketURL or
				// accessibleURL is present. Both ticketing offers use onsaleDateTimeUtc as their
				// date.
				TicketOffer ticketOffer = new TicketOffer(Settings.getInstance().getContext().getString(R.string.axs_ticket_offer_tickets_title),
						Settings.getInstance().getContext().getString(R.string.axs_ticket_offer_tickets_description), ticketing.ticketURL, onsaleDateTimeUtc);
				result.add(ticketOffer);
			}
			if (ticketing.accessibleURL != null) {
				TicketOffer accessibilityOffer = new TicketOffer(Settings.getInstance().getContext().getString(R.string.axs_ticket_offer_accessibility_title),
						Settings.getInstance().getContext().getString(R.string.axs_ticket_offer_accessibility_description), ticketing.accessibleURL, onsaleDateTimeUtc);
				result.add(accessibilityOffer);
			}
		}
		if (promotions != null) {
			for (PromotionInfo info : promotions) {
				// Promotion offers are dated by the promotion's start time, not by the event's
				// on-sale time.
				TicketOffer ticketOffer = new TicketOffer(info.promotionName, info.promotionShortDescription, info.url, info.getStartDateTime());
				result.add(ticketOffer);
			}
		}
		return result;
	}

	public Date getOnsaleDateTime() {
		return onsaleDateTime;
	}

	public Date getOnsaleDateTimeUtc() {
		return onsaleDateTimeUtc;
	}

	public String getOnsaleDateTimeZone() {
		return onsaleDateTimeZone;
	}

	public Date getPresaleDateTime() {
		return presaleDateTime;
	}

	public Date getPresaleDateTimeUtc() {
		return presaleDateTimeUTC;
	}

	public List<Promoter> getPromoters() {
		return promoters;
	}

	public List<PromotionInfo> getPromotions() {
		return promotions;
	}

	public List<SafetyIcon> getSafetyIcons() {
		return safetyIcons;
	}

	public String getStringId() {
		return id;
	}

	public TicketBack getTicketBack() {
		return ticketBack;
	}

	public String getTicketPrice() {
		return ticketPrice;
	}

	public TicketingInfo getTicketing() {
		return ticketing;
	}

	public TitleInfo getTitle() {
		return title;
	}

	public List<Event> getTour() {
		return tour;
	}

	public Venue getVenue() {
		return venue;
	}

	public boolean isDateOnly() {
		return isDateOnly;
	}

	/**
	 * Replaces the whole TicketBack object, so an instance returned earlier by getTicketBack keeps
	 * its old text.
	 */
	public void setTicketBack(String ticketBack) {
		this.ticketBack = new TicketBack();
		this.ticketBack.text = ticketBack;
	}

}
