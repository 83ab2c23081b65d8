/*
 * Converts a Gson order into the flashseats Order model. toFlashSeatsOrder is the only public
 * entry. It rejects any provider other than 2, then copies the order-level fields. It maps the
 * first event of the first product through toFlashSeatsEvent, and maps every ticket of that
 * product through toFlashSeatsTicket. Products after the first are never read.
 */
package com.belrelia.sdk.core.models;

import com.belrelia.sdk.core.entities.network.responses.GsonEvent;
import com.belrelia.sdk.core.entities.network.responses.GsonOrder;
import com.belrelia.sdk.core.entities.network.responses.GsonTicket;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.enums.flashseats.FSTicketState;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;

import java.util.ArrayList;

@Deprecated
public class AxstoFlashSeatsModelsMapper {

    /**
     * The venue must be non-null, since city, state, timezone and title are all read from it
     * without checks.
     */
    private static Event toFlashSeatsEvent(GsonEvent gsonEvent) {
        Event event = new Event();

        event.setEventId(gsonEvent.getEventId());
        event.setName(gsonEvent.getTitle());
        event.setLocalStartDateTime(gsonEvent.getEventDate());
        event.setUTCStartDate(gsonEvent.getEventDateUTC());
        event.setCity(gsonEvent.getVenue().getCity());
        event.setState(gsonEvent.getVenue().getState());
        event.setTimeZoneAbbr(gsonEvent.getVenue().getTimezone());
        event.setVenueName(gsonEvent.getVenue().getTitle());
        event.setDateOnly(gsonEvent.isDateOnly());

        return event;
    }

    public static Order toFlashSeatsOrder(GsonOrder gsonOrder) {
        // Fails before anything is built, so a caller never receives a partly filled Order for
        // another provider.
        if (gsonOrder.getProvider() != 2) {
            throw new IllegalStateException("Order ticketing system must be Flashseats");
        }

        Order order = new Order();
        order.setOrderId(gsonOrder.getOrderNumber());
        order.setMemberId(gsonOrder.getMemberId());
        order.setMobileId(gsonOrder.getMobileId());
        order.setRegionId(gsonOrder.getRegionId());
        order.setCurrencyCode(gsonOrder.getCurrencyCode());
        // The event is set only when hasEvents() is true; otherwise the Order keeps whatever event
        // its constructor gives it.
        if (gsonOrder.hasEvents())
            order.setEvent(toFlashSeatsEvent(gsonOrder.getFirstProduct().getFirstEvent()));

        ArrayList<Ticket> tickets = new ArrayList<>();

        // A missing first product or a null ticket list gives an empty ticket list, never a null
        // one.
        if (gsonOrder.getFirstProduct() != null && gsonOrder.getFirstProduct().getTickets() != null) {
            for (GsonTicket gsonTicket : gsonOrder.getFirstProduct().getTickets()) {
                tickets.add(toFlashSeatsTicket(gsonTicket));
            }
        }

        order.setTickets(tickets);

        return order;
    }

    private static Ticket toFlashSeatsTicket(GsonTicket gsonTicket) {
        Ticket ticket = new Ticket();

        ticket.setTicketId(gsonTicket.getTicketId());
        ticket.setCanSell(gsonTicket.getCanSell());
        ticket.setCanTransfer(gsonTicket.getCanTransfer());

        ticket.setListingId(gsonTicket.getListingId());
        ticket.setSection(gsonTicket.getSeatSection());
        ticket.setRow(gsonTicket.getSeatRow());
        ticket.setSeat(gsonTicket.getSeatNumber());
        ticket.setForwardedActionId(gsonTicket.getTransferActionId());
        ticket.setForwardedFirstName(gsonTicket.getForwardFirstName());
        ticket.setForwardedLastName(gsonTicket.getForwardLastName());
        ticket.setForwardedEmail(gsonTicket.getForwardEmail());
        ticket.setForwardedMessage(gsonTicket.getForwardMessage());
        // The raw barcode status id passes through BarcodeStatus.fromInt before it is mapped to a
        // flashseats ticket state.
        ticket.setState(FSTicketState.getFSTicketStateByBarcodeStatus(BarcodeStatus.fromInt(gsonTicket.getBarcodeStatusId())));
        ticket.setExternalSeatInfo(gsonTicket.getExternalSeatInfo());
        ticket.setPriceCodeDescription(gsonTicket.getPriceCodeDescription());

        // A listing id of zero clears the offer listing even if the Gson ticket carries one; any
        // other id copies the offer listing as it is.
        if (gsonTicket.getListingId() == 0l) {
            ticket.setOfferListing(null);
        } else {
            ticket.setOfferListing(gsonTicket.getOfferListing());
        }

        ticket.setMinPrice(gsonTicket.getMinAskPrice());
        ticket.setMaxPrice(gsonTicket.getMaxAskPrice());

        return ticket;
    }
}
