/*
 * Response item pairing a list of tickets with an event and two ids, read from capitalized JSON
 * keys.
 */
package com.belrelia.sdk.core.models.flashseats;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FlashSeatsGroupedTicket {
	@SerializedName("Tickets")
    public List<FlashSeatsTicket> tickets;

	@SerializedName("Event")
    public FlashSeatsEvent event;

	@SerializedName("TransferActionId")
    public long transferActionId;

	@SerializedName("OfferListingId")
    public long offerListingId;

	/**
	 * Converts each ticket, in list order, into a Ticket model; the event and ids are not attached
	 * to the results.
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
