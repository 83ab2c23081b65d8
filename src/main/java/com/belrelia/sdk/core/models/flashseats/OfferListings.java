/*
 * Wraps the deserialized offers and turns them into either TicketListings or Orders. getListings
 * collects into a HashSet, so listings equal by TicketListing's equals collapse into one and the
 * returned order is unspecified. getOrders builds one Order per offer, uses the event id as the
 * order id and stamps each with the current user's member id. It returns the orders sorted by the
 * event's local start time.
 */
package com.belrelia.sdk.core.models.flashseats;

import com.belrelia.sdk.core.managers.flashseats.user.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class OfferListings extends BaseResonseModel {
    @SerializedName("OfferListings")
    public List<OfferList> offerListings;

    public List<TicketListing> getListings() {
        Set<TicketListing> listings = new HashSet<>();
        for (OfferList offerList: offerListings) {
            listings.add(offerList.getTicketListing());
        }
        return new ArrayList<>(listings);
    }

    public List<Order> getOrders() {
        Set<Order> orders = new HashSet<>();
        new HashMap<>();

        for (OfferList offer: offerListings) {
            Event event = offer.event.buildEventModel();

            Order order = new Order();
            order.setEvent(event);
            order.setOrderId(event.getEventId());
            // The result of getUser() is dereferenced directly, so this needs a logged-in user;
            // OrderResponse checks for null first.
            order.setMemberId(UserManager.getInstance().getUser().getMemberId());
            order.setTickets(offer.getTicketModels());
            orders.add(order);

        }
        List<Order> orders1 = new ArrayList<>(orders);
        Collections.sort(orders1, new orderComparator());
        return orders1;
    }

    /**
     * Compares event local start times; a null event or start time throws during the sort.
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
