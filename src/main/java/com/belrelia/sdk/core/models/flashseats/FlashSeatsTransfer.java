/*
 * Maps a transfer record from JSON and turns its nested tickets into app Ticket models.
 * getTicketModels builds one Ticket per FlashSeatsTicket through buildTicketModel, then copies in
 * the recipient's first and last name, the message and the transfer action id. When a recipient
 * email is present, the email is copied too, and a raw state equal to Forwarded or Received
 * becomes that enum. Without an email, the forwarded email is set to an empty string. The tickets
 * field must be non-null before the call, because the loop reads it directly.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.FSTicketState;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class FlashSeatsTransfer {

    @SerializedName("ActivityType")
    public int activityType;

    @SerializedName("BatchId")
    public int batchId;

    @SerializedName("DeviceType")
    public int deviceType;

    /**
     * Unlike its siblings this JSON key starts lower-case, and Gson matches the key exactly as
     * written.
     */
    @SerializedName("deviceIdentifier")
    public long deviceIdentifier;

    @SerializedName("Event")
    public FlashSeatsEvent event;

    @SerializedName("MemberId")
    public long memberId;

    @SerializedName("MeoCoordinatesLatitude")
    public double meoCoordinatesLatitude;

    @SerializedName("MeoCoordinatesLongitude")
    public double meoCoordinatesLongitude;

    @SerializedName("SalesTaxOnFee")
    public float salesTaxOnFee;

    @SerializedName("SettlementMethodId")
    public int settlementMethodId;

    @SerializedName("SiteSkinId")
    public int siteSkinId;

    @SerializedName("TicketIds")
    public List<Integer> ticketIds;

    @SerializedName("ToContactPhone")
    public int toContactPhone;

    @SerializedName("ToFirstName")
    public String toFirstName;

    @SerializedName("ToLastName")
    public String toLastName;

    @SerializedName("ToEmailAddress")
    public String toEmailAddress;

    @SerializedName("ToMessage")
    public String toMessage;

    @SerializedName("ToPhoneExtension")
    public int toPhoneExtension;

    @SerializedName("TransferActionId")
    public long transferActionId;

    @SerializedName("TransferConnectionFee")
    public float transferConnectionFee;

    @SerializedName("WaiveTransferFee")
    public float waiveTransferFee;

    @SerializedName("Tickets")
    public List<FlashSeatsTicket> tickets;

    public List<Ticket> getTicketModels() {
        List<Ticket> tickets = new ArrayList<>();
        for (FlashSeatsTicket ticket: this.tickets) {
            Ticket ticketModel = ticket.buildTicketModel();
            ticketModel.setForwardedFirstName(toFirstName);
            ticketModel.setForwardedLastName(toLastName);
            ticketModel.setForwardedMessage(toMessage);
            ticketModel.setForwardedActionId(transferActionId);
            // The recipient email decides whether the ticket state is refined; a transfer without
            // an email leaves the state that buildTicketModel produced.
            if (toEmailAddress != null) {

                ticketModel.setForwardedEmail(toEmailAddress);
                // Any raw state other than Forwarded or Received keeps the state set by
                // buildTicketModel.
                if (ticket.ticketState == FSTicketState.Forwarded.getVal()) {
                    ticketModel.setState(FSTicketState.Forwarded);
                }
                if (ticket.ticketState == FSTicketState.Received.getVal()) {
                    ticketModel.setState(FSTicketState.Received);
                }

            } else {
                // An empty string, not null, is stored, so Order2's email match compares these
                // tickets against "" instead of skipping them on its null check.
                ticketModel.setForwardedEmail("");
            }


            tickets.add(ticketModel);
        }
        return tickets;
    }
}
