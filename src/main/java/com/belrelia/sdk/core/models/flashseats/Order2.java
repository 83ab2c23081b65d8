/*
 * Pairs an Order with one forwarding record made of an email, a date and a ticket state.
 * getTransferedTicketsForEmail takes the order's Forwarded or Received tickets and keeps those
 * whose forwarded email equals this record's email. setOrder must be called first, because the
 * order is dereferenced without a check.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.enums.flashseats.FSTicketState;
import com.belrelia.sdk.core.models.BaseModel;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

@Deprecated
public class Order2 extends BaseModel {

    private Date		    forwardedDate;
    private String          forwardedEmail;
    private FSTicketState   forwardedTicketState;
    private Order           order;

    public Date getForwardedDate() {
        return forwardedDate;
    }

    public String getForwardedEmail() {
        return forwardedEmail;
    }

    public FSTicketState getForwardedTicketState() {
        return forwardedTicketState;
    }

    public Order getOrder() {
        return order;
    }

    public Set<Ticket> getTransferedTicketsForEmail() {
        Set<Ticket> transferedTicketsForEmail = new HashSet<>();
        Set<Ticket> transferedTickets = order.transferredTickets();
        for (Ticket ticket : transferedTickets) {
            // A null forwardedEmail here matches no ticket. Tickets from FlashSeatsTransfer that
            // had no recipient email carry "", so they match only a record whose email is also "".
            if (ticket.getForwardedEmail() != null && ticket.getForwardedEmail().equals(forwardedEmail)) {
                transferedTicketsForEmail.add(ticket);
            }
        }
        return transferedTicketsForEmail;
    }

    public void setForwardedDate(Date forwardedDate) {
        this.forwardedDate = forwardedDate;
    }

    public void setForwardedEmail(String forwardedEmail) {
        this.forwardedEmail = forwardedEmail;
    }

    public void setForwardedTicketState(FSTicketState forwardedTicketState) {
        this.forwardedTicketState = forwardedTicketState;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
