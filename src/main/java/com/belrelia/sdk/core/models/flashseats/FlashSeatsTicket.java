/*
 * Deprecated ticket record deserialized from capitalized JSON keys and convertible into the SDK's
 * Ticket model.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.FSTicketState;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class FlashSeatsTicket {
	@SerializedName("ExternalSeatInfo1")
    public String externalSeatInfo1;

	@SerializedName("Section")
    public String section;

	@SerializedName("Row")
    public String row;

	@SerializedName("Seat")
    public String seat;

	@SerializedName("Neighborhood")
    public String neighborhood;

	@SerializedName("CanSell")
    public boolean canSell;

	@SerializedName("CanTransfer")
    public boolean canTransfer;

	@SerializedName("MemberId")
    public long memberId;

	@SerializedName("TicketId")
    public long ticketId;

	@SerializedName("FaceValue")
    public double faceValue;

	@SerializedName("TicketInListingProcess")
    public boolean ticketInListingProcess;

	@SerializedName("FSTicketState")
    public int ticketState;

	@SerializedName("GeneralAdmissionMode")
    public int generalAdmissionMode;

	/**
	 * Returns an anonymous Ticket subclass that is filled in its instance initializer and keeps a
	 * reference to this record. The state is always set to Available. The ticketState read from
	 * JSON is not copied, and neither are the member id, face value, neighborhood or listing
	 * flags.
	 */
	public Ticket buildTicketModel() {
		return new Ticket() {{
			setTicketId(String.valueOf(FlashSeatsTicket.this.ticketId));
			setCanSell(FlashSeatsTicket.this.canSell);
			setCanTransfer(FlashSeatsTicket.this.canTransfer);
			setExternalSeatInfo(FlashSeatsTicket.this.externalSeatInfo1);
			setRow(FlashSeatsTicket.this.row);
			setSeat(FlashSeatsTicket.this.seat);
			setSection(FlashSeatsTicket.this.section);
			setState(FSTicketState.Available);
		}};
	}
}
