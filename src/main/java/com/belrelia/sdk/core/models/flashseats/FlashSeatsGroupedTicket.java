package com.belrelia.sdk.core.models.flashseats;

import java.util.ArrayList;
import java.util.List;

import xa.b_2;

public class FlashSeatsGroupedTicket {
	@b_2("Tickets")
    public List<FlashSeatsTicket> tickets;

	@b_2("Event")
    public FlashSeatsEvent event;

	@b_2("TransferActionId")
    public long transferActionId;

	@b_2("OfferListingId")
    public long offerListingId;

	/**
	 * tickets must be non-null; one Ticket per entry, in list order.
	 */
	public List<Ticket> getTicketModels() {
		List<Ticket> ticketList = new ArrayList<>();
		for (FlashSeatsTicket fsTicket : tickets) {
			Ticket ticket = fsTicket.buildTicketModel();
			ticketList.add(ticket);
		}

		return ticketList;
	}
}
