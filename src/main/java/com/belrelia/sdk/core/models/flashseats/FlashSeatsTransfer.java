package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.FSTicketState;

import java.util.ArrayList;
import java.util.List;

import xa.b_2;

/**
 * Transfer record as received. getTicketModels stamps its recipient fields onto every ticket it
 * builds.
 */
@Deprecated
public class FlashSeatsTransfer {

    @b_2("ActivityType")
    public int activityType;

    @b_2("BatchId")
    public int batchId;

    @b_2("DeviceType")
    public int deviceType;

    @b_2("deviceIdentifier")
    public long deviceIdentifier;

    @b_2("Event")
    public FlashSeatsEvent event;

    @b_2("MemberId")
    public long memberId;

    @b_2("MeoCoordinatesLatitude")
    public double meoCoordinatesLatitude;

    @b_2("MeoCoordinatesLongitude")
    public double meoCoordinatesLongitude;

    @b_2("SalesTaxOnFee")
    public float salesTaxOnFee;

    @b_2("SettlementMethodId")
    public int settlementMethodId;

    @b_2("SiteSkinId")
    public int siteSkinId;

    @b_2("TicketIds")
    public List<Integer> ticketIds;

    @b_2("ToContactPhone")
    public int toContactPhone;

    @b_2("ToFirstName")
    public String toFirstName;

    @b_2("ToLastName")
    public String toLastName;

    @b_2("ToEmailAddress")
    public String toEmailAddress;

    @b_2("ToMessage")
    public String toMessage;

    @b_2("ToPhoneExtension")
    public int toPhoneExtension;

    @b_2("TransferActionId")
    public long transferActionId;

    @b_2("TransferConnectionFee")
    public float transferConnectionFee;

    @b_2("WaiveTransferFee")
    public float waiveTransferFee;

    @b_2("Tickets")
    public List<FlashSeatsTicket> tickets;

    /**
     * Builds one Ticket per entry, all sharing the same recipient name, message and action id. A
     * null tickets list throws; an empty one gives an empty list.
     */
    public List<Ticket> getTicketModels() {
        List<Ticket> tickets = new ArrayList<>();
        for (FlashSeatsTicket ticket: this.tickets) {
            Ticket ticketModel = ticket.buildTicketModel();
            ticketModel.setForwardedFirstName(toFirstName);
            ticketModel.setForwardedLastName(toLastName);
            ticketModel.setForwardedMessage(toMessage);
            ticketModel.setForwardedActionId(transferActionId);
            // State is remapped only when a recipient email exists. Raw states other than
            // Forwarded or Received keep what buildTicketModel set.
            if (toEmailAddress != null) {

                ticketModel.setForwardedEmail(toEmailAddress);
                if (ticket.ticketState == FSTicketState.Forwarded.getVal()) {
                    ticketModel.setState(FSTicketState.Forwarded);
                }
                if (ticket.ticketState == FSTicketState.Received.getVal()) {
                    ticketModel.setState(FSTicketState.Received);
                }

            } else {
                // With no email, the state is left as built and the setter gets an empty string,
                // never null.
                ticketModel.setForwardedEmail("");
            }


            tickets.add(ticketModel);
        }
        return tickets;
    }
}
