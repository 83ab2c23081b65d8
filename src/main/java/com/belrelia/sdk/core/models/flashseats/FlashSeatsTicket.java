package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.FSTicketState;

import xa.b_2;

@Deprecated
public class FlashSeatsTicket {
	@b_2("ExternalSeatInfo1")
    public String externalSeatInfo1;

	@b_2("Section")
    public String section;

	@b_2("Row")
    public String row;

	@b_2("Seat")
    public String seat;

	@b_2("Neighborhood")
    public String neighborhood;

	@b_2("CanSell")
    public boolean canSell;

	@b_2("CanTransfer")
    public boolean canTransfer;

	@b_2("MemberId")
    public long memberId;

	@b_2("TicketId")
    public long ticketId;

	@b_2("FaceValue")
    public double faceValue;

	@b_2("TicketInListingProcess")
    public boolean ticketInListingProcess;

	@b_2("FSTicketState")
    public int ticketState;

	@b_2("GeneralAdmissionMode")
    public int generalAdmissionMode;

	/**
	 * The ticket id is copied as text. State is always Available whatever ticketState holds, and
	 * neighborhood, memberId, faceValue and the listing flag are not copied.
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
