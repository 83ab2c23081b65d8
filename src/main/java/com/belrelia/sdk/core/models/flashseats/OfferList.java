/*
 * Maps a resale offer from JSON and converts it into app models. getTicketListing builds a
 * TicketListing from the price, quantity, expiry and split formats, and the two date strings
 * parsed by DateUtils. getTicketModels builds Ticket models sorted by seat, and tags those in the
 * listed raw state with this offer's listing id. getTicketIds and ticketIdString both go through
 * getTicketModels, so each call rebuilds and re-sorts the whole ticket list.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.text.TextUtils;

import com.belrelia.sdk.core.enums.flashseats.FSTicketState;
import com.belrelia.sdk.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class OfferList {
    @SerializedName("ActivityType")
    public int activityType;

    @SerializedName("AskPrice")
    public float askPrice;

    /**
     * The other date fields are kept as strings and parsed later by DateUtils.parseFlashSeatsDate;
     * this one is typed Date, so Gson converts it while deserializing.
     */
    @SerializedName("BidExpiryDate")
    public Date bidExpiryDate;

    @SerializedName("CreateDateTime")
    public String createDateTime;

    @SerializedName("DeviceType")
    public int deviceType;

    @SerializedName("deviceIdentifier")
    public long deviceIdentifier;

    @SerializedName("ExpireFormat")
    public int expireFormat;

    @SerializedName("ExpireDateTime")
    public String expireDateTime;

    @SerializedName("GeoCoordinatesLatitude")
    public double geoCoordinatesLatitude;

    @SerializedName("GeoCoordinatesLongitude")
    public double geoCoordinatesLongitude;

    @SerializedName("MemberId")
    public long memberId;

    @SerializedName("OfferExpireTime")
    public String offerExpireTime;

    @SerializedName("OfferExpireDate")
    public String offerExpireDate;

    @SerializedName("OfferListingId")
    public long offerListingId;

    @SerializedName("QuantityAvailable")
    public float quantityAvailable;

    @SerializedName("PurchasableQuantityList")
    public ArrayList<Integer> purchasableQuantityList;

    @SerializedName("RowName")
    public String rowName;

    @SerializedName("SectionName")
    public String sectionName;

    @SerializedName("SellerNotes")
    public String sellerNotes;

    @SerializedName("SiteSkinId")
    public int siteSkinId;

    @SerializedName("SplitFormat")
    public int splitFormat;

    @SerializedName("Tickets")
    public List<FlashSeatsTicket> tickets;

    @SerializedName("Event")
    public FlashSeatsEvent event;

    /**
     * Orders tickets by the natural compareTo of getSeat(); a ticket whose seat is null on the
     * left side throws NullPointerException during the sort.
     */
    public class SeatComparator implements Comparator<Ticket> {

        @Override
        public int compare(Ticket o1, Ticket o2) {
            return o1.getSeat().compareTo(o2.getSeat());
        }
    }

    public List<String> getTicketIds() {
        List<String> ticketIds = new ArrayList<>();
        for (Ticket ticket: getTicketModels()) {
            ticketIds.add(ticket.getTicketId());
        }
        return ticketIds;
    }

    public TicketListing getTicketListing() {
        TicketListing ticketListing = new TicketListing();

        ticketListing.setListingId(offerListingId);
        ticketListing.setExpirationDate(DateUtils.parseFlashSeatsDate(expireDateTime));
        ticketListing.setCreatedDate(DateUtils.parseFlashSeatsDate(createDateTime));
        ticketListing.setSellerNotes(sellerNotes);
        // The cast truncates the float, so a quantity of 2.9 becomes 2.
        ticketListing.setQuantity((int) quantityAvailable);
        ticketListing.setExpirationFormat(expireFormat);
        ticketListing.setPricePerTicket(askPrice);
        ticketListing.setSplitFormat(splitFormat);

        return ticketListing;
    }

    public List<Ticket> getTicketModels() {
        List<Ticket> tickets = new ArrayList<>();
        for (FlashSeatsTicket ticket: this.tickets) {
            Ticket ticketModel = ticket.buildTicketModel();
            // a raw ticket state of 2 marks a ticket of this listing
            if (ticket.ticketState == 2) {
                ticketModel.setState(FSTicketState.Listed);
                // Only the tickets tagged here carry this offer's listing id, so
                // Order.listedTickets(listingId) and getTickets(state, listingId) match just them.
                ticketModel.setListingId(offerListingId);
            }
            tickets.add(ticketModel);
        }

        // The sort is in place and happens before the ids are collected, so getTicketIds and
        // ticketIdString follow seat order.
        Collections.sort(tickets, new SeatComparator());
        return tickets;
    }

    public List<Integer> purchasableQuantity() {
        List<Integer> splitList = new ArrayList<>();
        // The deserialized list itself is returned, so changes made by the caller alter this
        // offer; a new empty list is returned only when the key was absent or null.
        if (purchasableQuantityList != null)
            return purchasableQuantityList;
        return splitList;
    }

    public String ticketIdString() {
        // Joins the seat-ordered ids with commas, for example ids 101 and 102 give "101,102".
        return TextUtils.join(",", getTicketIds());
    }
}
