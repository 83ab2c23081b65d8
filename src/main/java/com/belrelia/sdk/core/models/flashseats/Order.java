/*
 * Groups one event with its Ticket models plus member, mobile, region and currency ids, and gives
 * filtered views of the tickets by FSTicketState and listing id. Each filter first calls
 * isTicketsListValid, so a null or empty ticket list yields an empty result. toContentValues
 * writes a row with the ticket ids serialized as JSON. The Cursor constructor reads back only the
 * scalar columns, so the event and tickets must be set again afterwards.
 */
package com.belrelia.sdk.core.models.flashseats;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.enums.flashseats.FSTicketState;
import com.belrelia.sdk.core.managers.ResourceManager;
import com.belrelia.sdk.core.models.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@Deprecated
public class Order extends BaseModel {

    /**
     * Holds the single ticket state that FSTicketState maps from BarcodeStatus.Available;
     * getFilteredTickets keeps only tickets whose state is in this list.
     */
    public static final List<FSTicketState> MY_EVENTS_TICKET_STATES = Arrays.asList(FSTicketState.getFSTicketStateByBarcodeStatus(BarcodeStatus.Available));

    /**
     * Holds the ticket states mapped from four barcode statuses, looked up once when the class
     * loads.
     */
    public static final List<FSTicketState> CAN_SELL_STATES = Arrays.asList(FSTicketState.getFSTicketStateByBarcodeStatus(BarcodeStatus.Available),
            FSTicketState.getFSTicketStateByBarcodeStatus(BarcodeStatus.Forwarded),
            FSTicketState.getFSTicketStateByBarcodeStatus(BarcodeStatus.FSRedeemed),
            FSTicketState.getFSTicketStateByBarcodeStatus(BarcodeStatus.FSListed));

    private String  currencyCode;
    private Event   event;
    private String  orderId;
    private Long    memberId;
    private Long    mobileId;
    private String  regionId;
    private List<Ticket> tickets;

    public Order() {}

    /**
     * Returns false for both a null list and an empty list, which lets every filter skip its loop.
     */
    private boolean isTicketsListValid() {
        return tickets != null && tickets.size() > 0;
    }

    /**
     * Returns a HashSet, so tickets equal by Ticket's equals collapse and the list order is lost,
     * unlike the methods that return a List.
     */
    public Set<Ticket> availableAndListedTickets() {
        Set<Ticket> availableAndListedTickets = new HashSet<>();
        if (isTicketsListValid()) {
            for (Ticket ticket : getTickets()) {
                if ((ticket.getState() == FSTicketState.Available) || (ticket.getState() == FSTicketState.Listed)) {
                    availableAndListedTickets.add(ticket);
                }
            }
        }
        return availableAndListedTickets;
    }

    public Set<Ticket> availableTickets() {
        Set<Ticket> availableTickets = new HashSet<>();
        if (isTicketsListValid()) {
            for (Ticket ticket : getTickets()) {
                if (ticket.getState() == FSTicketState.Available) {
                    availableTickets.add(ticket);
                }
            }
        }
        return availableTickets;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Event getEvent() {
        return event;
    }

    public List<Ticket> getFilteredTickets() {
        List<Ticket> filteredTickets = new ArrayList<Ticket>();
        if (isTicketsListValid()) {
            for (Ticket ticket : tickets) {
                if (MY_EVENTS_TICKET_STATES.contains(ticket.getState())) {
                    filteredTickets.add(ticket);
                }
            }
        }
        return filteredTickets;
    }

    public Long getMemberId() {
        return memberId;
    }

    public Long getMobileId() {
        return mobileId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRegionId() {
        // The default "1" is written back into the field, so after the first call the field is
        // never empty and toContentValues stores "1".
        if (TextUtils.isEmpty(regionId)) {
            regionId = "1";
        }
        return regionId;
    }

    public List<Ticket> getTickets() {
        return tickets;
    }

    public List<Ticket> getTicketsForSale() {

        List<Ticket> ticketForSale = new ArrayList<Ticket>();
        if (isTicketsListValid()) {
            for (Ticket ticket : tickets) {
                // A ticket needs both the Available state and isCanSell() to be offered for sale;
                // a Listed ticket is excluded even if it can sell.
                if ((FSTicketState.Available == ticket.getState()) && (ticket.isCanSell())) {
                    ticketForSale.add(ticket);
                }
            }
        }
        return ticketForSale;
    }

    public Set<Ticket> listedTickets() {
        Set<Ticket> listedTickets = new HashSet<>();
        if (isTicketsListValid()) {
            for (Ticket ticket : getTickets()) {
                if (ticket.getState() == FSTicketState.Listed) {
                    listedTickets.add(ticket);
                }
            }
        }
        return listedTickets;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public void setMobileId(Long mobileId) {
        this.mobileId = mobileId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setTickets(List<Ticket> tickets) {
        this.tickets = tickets;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues cv = new ContentValues();
        List<String> ticketIds = new ArrayList<>();
        if (isTicketsListValid()) {
            for (Ticket ticket : tickets) {
                ticketIds.add(ticket.getTicketId());
            }
        }
        // Ticket ids are stored as one Gson JSON array string, for example ids "7" and "9" give
        // ["7","9"], and no tickets give "[]".
        cv.put("ticket_ids", ResourceManager.getInstance().getGsonInstance().toJson(ticketIds));
        cv.put("order_id", orderId);
        cv.put("member_id", memberId);
        cv.put("mobile_id", mobileId);
        // The event must be set before saving, because its id is read here without a null check.
        cv.put("event_id", event.getEventId());
        // Goes through getRegionId rather than the field, so an empty region is saved as "1".
        cv.put("region_id", getRegionId());
        cv.put("currency_code", getCurrencyCode());
        return cv;
    }

    public Set<Ticket> transferredTickets() {
        Set<Ticket> transferredTickets = new HashSet<>();

        if (isTicketsListValid()) {

            // The flag is recomputed for each ticket, so one ticket's result never carries over to
            // the next.
            boolean predicate = false;
            for (Ticket ticket : getTickets()) {
                predicate = ticket.getState() == FSTicketState.Forwarded || ticket.getState() == FSTicketState.Received;
                if (predicate) {
                    transferredTickets.add(ticket);
                }
            }
        }
        return transferredTickets;
    }

    /**
     * Restores only the id, region and currency columns; the event and tickets stay null until
     * setEvent and setTickets are called, and toContentValues needs the event.
     */
    public Order(Cursor c) {
        this.orderId        = c.getString(c.getColumnIndex("order_id"));
        this.memberId       = c.getLong(c.getColumnIndex("member_id"));
        this.mobileId       = c.getLong(c.getColumnIndex("mobile_id"));
        this.regionId       = c.getString(c.getColumnIndex("region_id"));
        this.currencyCode   = c.getString(c.getColumnIndex("currency_code"));
    }

    /**
     * Keeps tickets whose state appears in the given list, for example CAN_SELL_STATES; the list
     * itself must not be null.
     */
    public List<Ticket> getTickets(List<FSTicketState> states) {
        List<Ticket> filteredTickets = new ArrayList<Ticket>();
        if (isTicketsListValid()) {
            for (Ticket ticket : tickets) {
                if (states.contains(ticket.getState())) {
                    filteredTickets.add(ticket);
                }
            }
        }
        return filteredTickets;
    }

    public Set<Ticket> listedTickets(long listingId) {
        Set<Ticket> listedTickets = new HashSet<>();
        if (isTicketsListValid()) {
            for (Ticket ticket : getTickets()) {
                if (ticket.getState() == FSTicketState.Listed && ticket.getListingId() == listingId) {
                    listedTickets.add(ticket);
                }
            }
        }
        return listedTickets;
    }

    public List<Ticket> getTickets(FSTicketState state) {
        List<Ticket> filteredTickets = new ArrayList<Ticket>();
        if (isTicketsListValid()) {
            for (Ticket ticket : tickets) {
                if (state == ticket.getState()) {
                    filteredTickets.add(ticket);
                }
            }
        }
        return filteredTickets;
    }

    /**
     * A ticket must match both the state and the listing id to be kept.
     */
    public List<Ticket> getTickets(FSTicketState state, long listingId) {
        List<Ticket> filteredTickets = new ArrayList<Ticket>();
        if (isTicketsListValid()) {
            for (Ticket ticket : tickets) {
                if (ticket.getState() == state && listingId == ticket.getListingId()) {
                    filteredTickets.add(ticket);
                }
            }
        }
        return filteredTickets;
    }
}
