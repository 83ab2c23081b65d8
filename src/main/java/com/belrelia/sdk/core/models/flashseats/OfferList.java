package com.belrelia.sdk.core.models.flashseats;

import android.text.TextUtils;

import com.belrelia.sdk.core.enums.flashseats.FSTicketState;
import com.belrelia.sdk.core.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import xa.b_2;

/**
 * One offer listing as received: listing terms, its tickets and its event.
 */
@Deprecated
public class OfferList {
    @b_2("ActivityType")
    public int activityType;

    @b_2("AskPrice")
    public float askPrice;

    @b_2("BidExpiryDate")
    public Date bidExpiryDate;

    @b_2("CreateDateTime")
    public String createDateTime;

    @b_2("DeviceType")
    public int deviceType;

    @b_2("deviceIdentifier")
    public long deviceIdentifier;

    @b_2("ExpireFormat")
    public int expireFormat;

    @b_2("ExpireDateTime")
    public String expireDateTime;

    @b_2("GeoCoordinatesLatitude")
    public double geoCoordinatesLatitude;

    @b_2("GeoCoordinatesLongitude")
    public double geoCoordinatesLongitude;

    @b_2("MemberId")
    public long memberId;

    @b_2("OfferExpireTime")
    public String offerExpireTime;

    @b_2("OfferExpireDate")
    public String offerExpireDate;

    @b_2("OfferListingId")
    public long offerListingId;

    @b_2("QuantityAvailable")
    public float quantityAvailable;

    @b_2("PurchasableQuantityList")
    public ArrayList<Integer> purchasableQuantityList;

    @b_2("RowName")
    public String rowName;

    @b_2("SectionName")
    public String sectionName;

    @b_2("SellerNotes")
    public String sellerNotes;

    @b_2("SiteSkinId")
    public int siteSkinId;

    @b_2("SplitFormat")
    public int splitFormat;

    @b_2("Tickets")
    public List<FlashSeatsTicket> tickets;

    @b_2("Event")
    public FlashSeatsEvent event;

    /**
     * Uses the natural order of getSeat(). A null seat on the first ticket throws.
     */
    public class SeatComparator implements Comparator<Ticket> {

        @Override
        public int compare(Ticket o1, Ticket o2) {
            return o1.getSeat().compareTo(o2.getSeat());
        }
    }

    /**
     * Ids come out in seat order because getTicketModels sorts before returning.
     */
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
        // Dates arrive as strings and are parsed here. bidExpiryDate, offerExpireDate and
        // offerExpireTime are not used.
        ticketListing.setExpirationDate(DateUtils.parseFlashSeatsDate(expireDateTime));
        ticketListing.setCreatedDate(DateUtils.parseFlashSeatsDate(createDateTime));
        ticketListing.setSellerNotes(sellerNotes);
        ticketListing.setQuantity(quantityAvailable);
        ticketListing.setExpirationFormat(expireFormat);
        ticketListing.setPricePerTicket(askPrice);
        ticketListing.setSplitFormat(splitFormat);

        return ticketListing;
    }

    /**
     * A null tickets list throws. Only raw state 2 marks a ticket Listed and ties it to this
     * listing; other tickets keep their built state.
     */
    public List<Ticket> getTicketModels() {
        List<Ticket> tickets = new ArrayList<>();
        for (FlashSeatsTicket ticket: this.tickets) {
            Ticket ticketModel = ticket.buildTicketModel();
            // a raw ticket state of 2 marks a ticket of this listing
            if (ticket.ticketState == 2) {
                ticketModel.setState(FSTicketState.Listed);
                ticketModel.setListingId(offerListingId);
            }
            tickets.add(ticketModel);
        }

        // This sort also fixes the order of getTicketIds and ticketIdString.
        Collections.sort(tickets, new SeatComparator());
        return tickets;
    }

    /**
     * Never returns null. When the field is set, the field itself is returned, so edits to the
     * result change this offer.
     */
    public List<Integer> purchasableQuantity() {
        List<Integer> splitList = new ArrayList<>();
        if (purchasableQuantityList != null)
            return purchasableQuantityList;
        return splitList;
    }

    /**
     * Comma-joined ids in seat order, for example ids 5 and 7 give "5,7".
     */
    public String ticketIdString() {
        return TextUtils.join(",", getTicketIds());
    }
}
