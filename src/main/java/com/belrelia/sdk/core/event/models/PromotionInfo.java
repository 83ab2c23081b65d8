/*
 * Holds one promotion or ticket group attached to an event. Gson reads most fields under their own
 * names, and the three dates come from UTC keys. The int constants classify groupId.
 */
package com.belrelia.sdk.core.event.models;

import android.content.Context;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class PromotionInfo {

	private boolean shouldSetReminder = false;
	public boolean isPrivate;
	public int groupId;
	public String groupName;
	public String groupShortDescription;
	public boolean isDisplaySecondaryEvent;
	public String promotionId;
	public String promotionName;
	public String promotionShortDescription;
	public String promotionDescription;
	public String url;
	public String ticketLink;
	public String callToAction;
	public boolean callToActionEnabled;
	public String currency;
	public String priceRange;
	public String priceLow;
	public String priceHigh;

	public MediaInfo.Media media;

	@SerializedName("endDateTimeUTC")
	public Date endDateTime;

	/**
	 * Event.getOffers uses this as the date of the offer it builds from the promotion.
	 */
	@SerializedName("startDateTimeUTC")
	public Date startDateTime;

	@SerializedName("visibilityDateTimeUTC")
	public Date visDateTime;

	/**
	 * These group ids are compared against groupId. Only GENERAL and ACCESSIBLE count as tickets
	 * in isTicket.
	 */
	public static final int GENERAL = 0;
	public static final int ACCESSIBLE = 13;

	@SuppressWarnings("WeakerAccess")
	public static final int PREMIUM = 5;

	@SuppressWarnings("unused")
	public static final int PARKING = 17;

	@SuppressWarnings("unused")
	public static final int PRESALE = 6;



	public String getCallToAction(Context context) {
		return callToAction;
	}

	public String getPromotionName(Context context) {
		return promotionName;
	}

	public Date getStartDateTime() {
		return startDateTime;
	}

	/**
	 * Because groupId is an int, a promotion without the key reads as 0 and so counts as a GENERAL
	 * ticket. groupId 5 (PREMIUM) returns false.
	 */
	public boolean isTicket() {
		return groupId == GENERAL || groupId == ACCESSIBLE;
	}

	public boolean shouldSetReminder() {
		return shouldSetReminder;
	}

	@SuppressWarnings("unused")
	private static boolean getShouldSetReminder(Context context, String promotionId, int groupId) {
		return groupId == 18;
	}

}
