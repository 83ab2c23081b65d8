/*
 * Answers read-only lookups over the order history cached by the user's ticket store, converting
 * AXS models into Gson response objects through LegacyMappersKt. Every query re-reads the history
 * through getOrderHistory, walks its orders in iteration order, and flattens, filters or scans
 * them before mapping. Nothing is held here between calls, so results follow whatever the ticket
 * store currently caches. When no history or no order list is cached, the getEvents overloads
 * return null, single-item lookups return null, and the other list queries return an empty list.
 * One shared instance is created lazily by Companion.getInstance.
 */
package com.belrelia.sdk.core.managers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.LegacyMappersKt;
import com.belrelia.sdk.core.entities.network.responses.GsonEvent;
import com.belrelia.sdk.core.entities.network.responses.GsonOrder;
import com.belrelia.sdk.core.entities.network.responses.GsonProduct;
import com.belrelia.sdk.core.entities.network.responses.GsonTicket;
import com.belrelia.sdk.core.entities.network.responses.GsonVenue;
import com.belrelia.sdk.core.entities.network.responses.OrderHistoryError;
import com.belrelia.sdk.core.enums.BarcodeStatus;
import com.belrelia.sdk.core.models.AXSEvent;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AXSOrderHistory;
import com.belrelia.sdk.core.models.AXSTicket;
import com.belrelia.sdk.core.models.AXSVenue;
import com.belrelia.sdk.core.utils.OrderSelector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;



public final class CacheManager {
    /**
     * Holds the singleton accessor; the static getInstance below simply delegates to it, so both
     * routes return the same object.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so that a thread passing the unlocked null check in Companion sees a fully
     * constructed instance.
     */
    private static volatile CacheManager instance;

    private CacheManager() {
    }

    /**
     * Lets Companion, a separate class, reach the private constructor; the marker argument is
     * ignored.
     */
    public CacheManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final CacheManager getInstance() {
        return Companion.getInstance();
    }

    /**
     * Every query starts here; a null result is treated by all callers as "nothing cached".
     */
    private final AXSOrderHistory getOrderHistory() {
        return (AXSOrderHistory) AXSSDK.getUser().getTickets().getCachedOrderHistory().getData();
    }

    /**
     * Takes one event per order, keeps those whose id is contained in eventCodes, then maps them.
     * Because events come from orders, an event bought in two orders appears twice: orders with
     * events E1, E2, E1 and codes [E1] give two entries.
     */
    public final List<GsonEvent> getEvents(ArrayList<String> eventCodes) {
        Intrinsics.checkNotNullParameter(eventCodes, "eventCodes");
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                // collectionSizeOrDefault presizes the list to the collection's size, or to 10
                // when orders is not a Collection.
                List<AXSEvent> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
                for (AXSOrder order : orders) {
                    events.add(order.getEvent());
                }

                List<AXSEvent> matchingEvents = new ArrayList<>();
                for (AXSEvent event : events) {
                    if (eventCodes.contains(event.getId())) {
                        matchingEvents.add(event);
                    }
                }

                List<GsonEvent> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingEvents, 10));
                for (AXSEvent event : matchingEvents) {
                    result.add(LegacyMappersKt.toGsonEvent(event));
                }

                return result;
            }
        }

        return null;
    }

    /**
     * Returns one mapped event per order, in order sequence, with no filtering and no removal of
     * repeated events.
     */
    public final List<GsonEvent> getEvents(String selection) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                List<GsonEvent> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
                for (AXSOrder order : orders) {
                    result.add(LegacyMappersKt.toGsonEvent(order.getEvent()));
                }

                return result;
            }
        }

        return null;
    }

    /**
     * Linear scan for the first order whose id equals orderId. Intrinsics.areEqual compares
     * null-safely, so an order with a null id is skipped rather than throwing. Returns null when
     * nothing matches.
     */
    public final GsonOrder getOrder(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        GsonOrder order = null;
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                Iterator<AXSOrder> iterator = orders.iterator();

                AXSOrder match;
                // The loop exits only through a break, with match set either to the found order or
                // to null once the iterator is exhausted.
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }

                    AXSOrder candidate = iterator.next();
                    if (Intrinsics.areEqual(candidate.getId(), orderId)) {
                        match = candidate;
                        break;
                    }
                } while(true);

                if (match != null) {
                    order = LegacyMappersKt.toGsonOrder(match);
                }

                return order;
            }
        }

        return order;
    }

    /**
     * Same scan as getOrder but keyed on the order number; if two orders share a number, the first
     * in iteration order wins.
     */
    public final GsonOrder getOrderByOrderNumber(String orderNumber) {
        Intrinsics.checkNotNullParameter(orderNumber, "orderNumber");
        GsonOrder order = null;
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                Iterator<AXSOrder> iterator = orders.iterator();

                AXSOrder match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }

                    AXSOrder candidate = iterator.next();
                    if (Intrinsics.areEqual(candidate.getOrderNumber(), orderNumber)) {
                        match = candidate;
                        break;
                    }
                } while(true);

                if (match != null) {
                    order = LegacyMappersKt.toGsonOrder(match);
                }

                return order;
            }
        }

        return order;
    }

    /**
     * Delegates with a null selector, so both overloads return the same mapped list.
     */
    public final ArrayList<GsonOrder> getOrders() {
        return getOrders(null);
    }

    /**
     * Always returns a non-null ArrayList: every cached order mapped in sequence, or an empty list
     * when nothing is cached. The final copy turns the List into the ArrayList the signature
     * requires.
     */
    public final ArrayList<GsonOrder> getOrders(OrderSelector selection) {
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                List<GsonOrder> mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
                for (AXSOrder order : orders) {
                    mapped.add(LegacyMappersKt.toGsonOrder(order));
                }

                return new ArrayList<>(mapped);
            }
        }

        return new ArrayList<>();
    }

    /**
     * Reuses getOrder, then falls back to an empty list when the order is unknown or carries no
     * products, so callers never receive null.
     */
    public final List<GsonProduct> getProducts(String orderId) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        GsonOrder order = getOrder(orderId);
        if (order != null) {
            List<GsonProduct> products = order.getProducts();
            if (products != null) {
                return products;
            }
        }
        return new ArrayList<>();
    }

    /**
     * Produces one product per order by mapping each order through toGsonProduct, in order
     * sequence.
     */
    public final List<GsonProduct> getProductsByQuery(String selection, String... args) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(args, "args");
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                List<GsonProduct> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
                for (AXSOrder order : orders) {
                    result.add(LegacyMappersKt.toGsonProduct(order));
                }

                return result;
            }
        }

        return new ArrayList<>();
    }

    /**
     * Flattens the tickets of every order into one list before mapping each ticket.
     * CollectionsKt.toList then hands back a separate list; for zero or one element it is Kotlin's
     * read-only list, so callers should not add to it.
     */
    public final List<GsonTicket> getTickets(String selection, String... args) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(args, "args");
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                List<AXSTicket> tickets = new ArrayList<>();
                for (AXSOrder order : orders) {
                    CollectionsKt.addAll(tickets, order.getTickets());
                }

                List<GsonTicket> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tickets, 10));
                for (AXSTicket ticket : tickets) {
                    result.add(LegacyMappersKt.toGsonTicket(ticket));
                }

                return CollectionsKt.toList(result);
            }
        }

        return new ArrayList<>();
    }

    /**
     * Flattens all orders' tickets, then returns the first whose id equals id. Returns null when
     * no history is cached or nothing matches.
     */
    public final GsonTicket getTicket(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        GsonTicket ticket = null;
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                List<AXSTicket> tickets = new ArrayList<>();
                for (AXSOrder order : orders) {
                    CollectionsKt.addAll(tickets, order.getTickets());
                }

                Iterator<AXSTicket> iterator = tickets.iterator();

                AXSTicket match;
                while(true) {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }

                    AXSTicket candidate = iterator.next();
                    if (Intrinsics.areEqual(candidate.getId(), id)) {
                        match = candidate;
                        break;
                    }
                }

                if (match != null) {
                    ticket = LegacyMappersKt.toGsonTicket(match);
                }

                return ticket;
            }
        }

        return ticket;
    }

    /**
     * Keeps tickets whose id appears in ticketIds, in the cache's order rather than the order of
     * ticketIds: tickets T1, T2, T3 with ids [T3, T1] give [T1, T3]. Repeating an id in ticketIds
     * does not repeat the ticket.
     */
    public final List<GsonTicket> getTickets(ArrayList<String> ticketIds) {
        Intrinsics.checkNotNullParameter(ticketIds, "ticketIds");
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                List<AXSTicket> tickets = new ArrayList<>();
                for (AXSOrder order : orders) {
                    CollectionsKt.addAll(tickets, order.getTickets());
                }

                List<AXSTicket> matchingTickets = new ArrayList<>();
                for (AXSTicket ticket : tickets) {
                    if (ticketIds.contains(ticket.getId())) {
                        matchingTickets.add(ticket);
                    }
                }

                List<GsonTicket> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matchingTickets, 10));
                for (AXSTicket ticket : matchingTickets) {
                    result.add(LegacyMappersKt.toGsonTicket(ticket));
                }

                return CollectionsKt.toList(result);
            }
        }

        return new ArrayList<>();
    }

    /**
     * Collects the venue of each order's event, one per order, so a venue repeats when several
     * orders share it. Returns the first venue whose id equals venueId, or null.
     */
    public final GsonVenue getVenue(String venueId) {
        Intrinsics.checkNotNullParameter(venueId, "venueId");
        GsonVenue venue = null;
        AXSOrderHistory orderHistory = getOrderHistory();
        if (orderHistory != null) {
            Iterable<AXSOrder> orders = orderHistory.getOrders();
            if (orders != null) {
                List<AXSVenue> venues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(orders, 10));
                for (AXSOrder order : orders) {
                    venues.add(order.getEvent().getVenue());
                }

                Iterator<AXSVenue> iterator = venues.iterator();

                AXSVenue match;
                do {
                    if (!iterator.hasNext()) {
                        match = null;
                        break;
                    }

                    AXSVenue candidate = iterator.next();
                    if (Intrinsics.areEqual(candidate.getId(), venueId)) {
                        match = candidate;
                        break;
                    }
                } while(true);

                if (match != null) {
                    venue = LegacyMappersKt.toGsonVenue(match);
                }

                return venue;
            }
        }

        return venue;
    }

    public final void setTicketBarcodeStatus(GsonTicket ticket, BarcodeStatus status) {
        Intrinsics.checkNotNullParameter(ticket, "ticket");
        Intrinsics.checkNotNullParameter(status, "status");
    }

    public final void setTicketBarcodeStatus(String ticketId, BarcodeStatus status) {
        Intrinsics.checkNotNullParameter(ticketId, "ticketId");
        Intrinsics.checkNotNullParameter(status, "status");
    }

    public final void saveEventData(List<? extends GsonEvent> events) {
        Intrinsics.checkNotNullParameter(events, "events");
    }

    public final void saveOrderData(List<? extends GsonOrder> orders) {
        Intrinsics.checkNotNullParameter(orders, "orders");
    }

    public final void saveProductData(String orderId, List<? extends GsonProduct> products) {
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(products, "products");
    }

    public final void saveTicketData(List<? extends GsonTicket> tickets) {
        Intrinsics.checkNotNullParameter(tickets, "tickets");
    }

    public final void saveVenueData(List<? extends GsonVenue> venues) {
        Intrinsics.checkNotNullParameter(venues, "venues");
    }

    public final void clearAllData() {
    }

    public final void clearTickets(List<? extends BarcodeStatus> filter, OrderHistoryError error) {
        Intrinsics.checkNotNullParameter(filter, "filter");
    }

    public final void clearTicketsWithIds(List<String> ticketsIds) {
        Intrinsics.checkNotNullParameter(ticketsIds, "ticketsIds");
    }

    /**
     * Kotlin-style companion that owns lazy creation of the single CacheManager.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked locking: the outer check skips the lock once an instance exists, and the
         * inner check stops two threads that both saw null from each creating one.
         */
        public final CacheManager getInstance() {
            if (CacheManager.instance == null) {
                synchronized(CacheManager.class) {
                    if (CacheManager.instance == null) {
                        CacheManager.instance = new CacheManager((DefaultConstructorMarker) null);
                    }
                }
            }

            // Re-reads the field. After the block above it has been set, and nothing here resets
            // it, so throwNpe is not reached.
            CacheManager manager = CacheManager.instance;
            if (manager == null) {
                Intrinsics.throwNpe();
            }

            return manager;
        }

        /**
         * Public marker constructor paired with the static Companion field initialiser; the
         * argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
