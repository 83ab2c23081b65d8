/*
 * Holds one product from a network response: its events, its tickets (seats) with their barcode
 * statuses, flash event categories and an optional end date, mapped by Gson from JSON keys. Most
 * methods walk the ticket list and filter, count or test tickets by barcode status or by a flag.
 * Nearly every ticket query treats a null list as empty, returning an empty list, zero or false.
 * Only getTickets replaces a null list with a new empty list and keeps it. Flash categories are
 * stored as integer codes and converted to and from FlashEventCategory values at the getter and
 * setter.
 */
package com.belrelia.sdk.core.entities.network.responses;

import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.models.AXSEvent;
import com.belrelia.sdk.core.models.BaseModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class GsonProduct extends BaseModel {

    /**
     * The JSON key "event" fills this list; fields with no annotation, such as productId and
     * zoneId, are matched by their own names.
     */
    @SerializedName("event")
    private List<GsonEvent> events = new ArrayList<>();
    private String productId;
    @SerializedName("eventCode")
    private String eventCode;
    /**
     * Filled from the JSON key "seats", so each seat becomes a GsonTicket.
     */
    @SerializedName("seats")
    private List<GsonTicket> tickets = new ArrayList<>();
    @SerializedName("flashEventCategories")
    private List<Integer> flashEventCategories = new ArrayList<Integer>();
    /**
     * Statuses that count a ticket for the "my events" list and for hasNoTicketsToRedeem.
     * Arrays.asList returns a fixed-size list, so add or remove calls on this constant throw.
     */
    public static final List<BarcodeStatus> AVAILABLE_STATUS = Arrays.asList(BarcodeStatus.Available,
            BarcodeStatus.Forwarded, BarcodeStatus.FSRedeemed, BarcodeStatus.Received, BarcodeStatus.Revoked);

    private String zoneId;

    private EventDate endDate;

    private boolean mobileTicketsEnabled;
    private String mobileTicketsEnabledMessage;

    /**
     * Builds a colon-joined id from productId plus each of name, item number, seat group and seat
     * id that is not null. For example productId "P1", name "A", no item number or group, seat id
     * 7 gives "P1:A:7".
     */
    private String createTicketId(GsonTicket ticket) {
        String result = getProductId();
        if (ticket.getName() != null)
            result = String.format("%s:%s", result, ticket.getName());
        if (ticket.getItemNumber() != null)
            result = String.format("%s:%s", result, ticket.getItemNumber().toString());
        if (ticket.getPrimarySeatGroupId() != null)
            result = String.format("%s:%s", result, ticket.getPrimarySeatGroupId());
        if (ticket.getPrimarySeatId() != null)
            result = String.format("%s:%s", result, ticket.getPrimarySeatId().toString());
        return result;
    }

    public List<GsonTicket> getAvailableTickets() {
        List<GsonTicket> ticketList = new ArrayList<>();
        if (tickets != null) {
            for (GsonTicket ticket : tickets) {
                // Only the Available status matches exactly; other statuses in AVAILABLE_STATUS
                // are left out here.
                if (ticket.getBarcodeStatusId() == BarcodeStatus.Available.getVal())
                    ticketList.add(ticket);
            }
        }
        return ticketList;
    }

    public String getEventCode() {
        return eventCode;
    }

    public List<GsonEvent> getEvents() {
        return events;
    }

    /**
     * Returns null when the list is null or empty, so callers must check.
     */
    public GsonEvent getFirstEvent() {
        if (events != null && events.size() > 0)
            return events.get(0);

        return null;
    }

    public List<AXSEvent.FlashEventCategory> getFlashEventCategories() {
        ArrayList<AXSEvent.FlashEventCategory> result = new ArrayList<>();

        // With the default empty list this loop adds nothing and returns an empty list.
        for(int val: flashEventCategories){
            result.add(AXSEvent.FlashEventCategory.Companion.parse(val));
        }
        
        return result;
    }

    public List<GsonTicket> getFsListedTickets() {
        List<GsonTicket> ticketList = new ArrayList<>();
        if (tickets == null) return ticketList;
        for (GsonTicket ticket : tickets) {
            if (ticket.getBarcodeStatusId() == BarcodeStatus.FSListed.getVal())
                ticketList.add(ticket);
        }
        return ticketList;
    }

    public int getFsTicketsCountByState(BarcodeStatus state) {
        int result = 0;
        if (tickets == null) return result;
        for (GsonTicket ticket : tickets) {
            // Compares the raw status id with the enum's value, so it works for any BarcodeStatus,
            // not only the FS states the name suggests.
            if (ticket.getBarcodeStatusId() == state.getVal()) result++;
        }
        return result;
    }

    public List<Long> getListingIds() {
        List<Long> resultList = new ArrayList<>();
        if (tickets != null) {
            for (GsonTicket ticket : tickets) {
                // A listing id of 0 counts as no listing, so such tickets are skipped;
                // hasTicketsToSell uses the same rule.
                if (ticket.getListingId() != 0)
                    resultList.add(ticket.getListingId());
            }
        }
        return resultList;
    }

    public String getMobileTicketsEnabledMessage() {
        return mobileTicketsEnabledMessage;
    }

    public List<GsonTicket> getMyEventsFilteredTickets() {
        List<GsonTicket> status = new ArrayList<>();

        // getTickets is used instead of the field, so a null list is first replaced with an empty
        // one and stays replaced.
        for (GsonTicket ticket : getTickets()) {
            BarcodeStatus barcodeStatus = BarcodeStatus.fromInt(ticket.getBarcodeStatusId());
            if (GsonProduct.AVAILABLE_STATUS.contains(barcodeStatus))
                status.add(ticket);
        }
        return status;
    }

    public String getProductId() {
        return productId;
    }

    public int getSharedTicketsCount() {
        int result = 0;
        if (tickets == null) return result;
        for (GsonTicket ticket : tickets) {
            // Counts tickets in either the Forwarded or the Received state.
            if (ticket.getBarcodeStatusId() == BarcodeStatus.Forwarded.getVal() || ticket.getBarcodeStatusId() == BarcodeStatus.Received.getVal())
                result++;
        }
        return result;
    }

    public List<GsonTicket> getTickets() {
        if (tickets == null)
            tickets = new ArrayList<>();
        return tickets;
    }

    public String getZoneId() {
        return zoneId;
    }

    public boolean hasAvailableTickets() {
        if (tickets == null) return false;
        for (GsonTicket ticket : tickets) {
            if (ticket.getBarcodeStatusId() == BarcodeStatus.Available.getVal())
                return true;
        }
        return false;
    }

    public boolean hasDeliveryDelayedTickets() {
        if (tickets != null) {
            for (GsonTicket ticket : tickets) {
                if (ticket.isDeliveryDelayed()) return true;
            }
        }
        return false;
    }

    public boolean hasFlashTicket() {
        if (tickets != null) {
            for (GsonTicket ticket : tickets) {
                if (ticket.isFlashTicket()) return true;
            }
        }
        return false;
    }

    /**
     * True when the number of tickets with a status in AVAILABLE_STATUS equals the number in the
     * FSRedeemed state. Since FSRedeemed is in that set, this holds only when every such ticket is
     * redeemed, or when there are none (0 equals 0). For example Available, FSRedeemed, FSRedeemed
     * gives 3 against 2, so the result is false.
     */
    public boolean hasNoTicketsToRedeem() {
        int availableTicketsCount = 0;
        for (GsonTicket ticket : getTickets()) {
            BarcodeStatus barcodeStatus = BarcodeStatus.fromInt(ticket.getBarcodeStatusId());
            if (GsonProduct.AVAILABLE_STATUS.contains(barcodeStatus))
                availableTicketsCount++;
        }

        return availableTicketsCount == getFsTicketsCountByState(BarcodeStatus.FSRedeemed);
    }

    public boolean hasTicketsToSell() {
        if (tickets == null) return false;
        for (GsonTicket ticket : tickets) {
            // A ticket counts only if it may be sold and has no listing yet (listing id 0).
            if (ticket.getCanSell() && ticket.getListingId() == 0)
                return true;
        }
        return false;
    }

    public boolean hasTicketsToTransfer() {
        if (tickets == null) return false;
        for (GsonTicket ticket : tickets) {
            if (ticket.getCanTransfer())
                return true;
        }
        return false;
    }

    public boolean hasTransferredTickets() {
        if (tickets == null) return false;
        for (GsonTicket ticket : tickets) {
            // Checks only the FS variants of forwarded and received, unlike getSharedTicketsCount.
            if (ticket.getBarcodeStatusId() == BarcodeStatus.FSForwarded.getVal()
                    || ticket.getBarcodeStatusId() == BarcodeStatus.FSReceived.getVal())
                return true;
        }
        return false;
    }

    public boolean isEventFinished() {
        // The current time is converted to whole seconds, so endDate's timestamp is compared as
        // seconds. The event counts as finished only strictly after that moment, and never when
        // endDate is null.
        long currentTime = Calendar.getInstance().getTimeInMillis() / 1000;
        return endDate != null && currentTime > endDate.getTimestamp();
    }

    public class EventDate {
        private long timestamp;

        public EventDate(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    public boolean isMobileTicketsEnabled() {
        return mobileTicketsEnabled;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public void setEvents(List<GsonEvent> events) {
        this.events = events;
    }

    /**
     * Stores each category's integer code; getFlashEventCategories turns the codes back into
     * categories.
     */
    public void setFlashEventCategories(List<AXSEvent.FlashEventCategory> flashEventCategories) {
        ArrayList<Integer> result = new ArrayList<>();

        for(AXSEvent.FlashEventCategory category: flashEventCategories){
            result.add(category.getCode());
        }

        this.flashEventCategories = result;
    }

    /**
     * Writes productId, which is the prefix that createTicketId uses.
     */
    public void setOrderId(String productId) {
        this.productId = productId;
    }

    public void setTickets(List<GsonTicket> tickets) {
        this.tickets = tickets;
    }
}
