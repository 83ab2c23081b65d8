/*
 * Turns a grouped-ticket reply into Orders, one per group. The orders are numbered "1", "2", ...
 * in the order the groups arrive, and each carries the current user's member id and the group's
 * Ticket models. The list is returned sorted by event local start time. With no logged-in user the
 * result is an empty list, and groupedTickets is never read.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.managers.flashseats.user.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

public class OrderResponse {

    @SerializedName("ErrorCode")
    public int errorCode;

    @SerializedName("ErrorMessages")
    public String[] errorMessages;

    @SerializedName("GroupedTickets")
    public List<FlashSeatsGroupedTicket> groupedTickets;

    @SerializedName("StatusCode")
    public int statusCode;

    @SerializedName("StatusDescription")
    public String statusDescription;

    public List<Order> getOrders() {
        // Collected in a HashSet and sorted afterwards, so the numbering reflects arrival order
        // but the returned order depends only on event start times.
        Set<Order> orders = new HashSet<>();
        int orderId = 0;
        if (UserManager.getInstance().getUser() != null) {
            Long memberId = UserManager.getInstance().getUser().getMemberId();
            for (FlashSeatsGroupedTicket groupedTicket : groupedTickets) {
                Event event = groupedTicket.event.buildEventModel();
                // The counter is incremented before use, so the first group gets order id "1", not
                // "0".
                orderId++;
                Order order = new Order();
                order.setEvent(event);
                order.setOrderId(String.valueOf(orderId));
                order.setMemberId(memberId);
                order.setTickets(groupedTicket.getTicketModels());

                orders.add(order);
            }
        }

        List<Order> orders1 = new ArrayList<>(orders);
        Collections.sort(orders1, new OrderResponse.orderComparator());
        return orders1;

    }

    /**
     * Compares event local start times; a null start time throws during the sort.
     */
    public class orderComparator implements Comparator<Order> {

        @Override
        public int compare(Order o1, Order o2) {
            Event event1 = o1.getEvent();
            Event event2 = o2.getEvent();
            return event1.getLocalStartDateTime().compareTo(event2.getLocalStartDateTime());
        }
    }
}
