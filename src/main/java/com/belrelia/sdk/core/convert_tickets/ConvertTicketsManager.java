/*
 * Prepares and runs a ticket conversion request. The constructor collects the ticket ids, looks
 * through the cached order history for the first order holding any of them, and maps the tickets
 * into SDK models. Both request methods rely on that order: when none was found, they report
 * FSConversionNotAuthorizedException at once without any network call. Otherwise they send the
 * order and tickets asynchronously, and the result goes to an optional listener.
 */
package com.belrelia.sdk.core.convert_tickets;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.LegacyMappersKt;
import com.belrelia.sdk.core.api.token.AXSAuthorizationApiError;
import com.belrelia.sdk.core.convert_tickets.exceptions.FSConversionNotAuthorizedException;
import com.belrelia.sdk.core.convert_tickets.models.checking.CheckConversionStatusResponse;
import com.belrelia.sdk.core.convert_tickets.models.conversion.ConvertTicketsResponse;
import com.belrelia.sdk.core.entities.network.responses.GsonTicket;
import com.belrelia.sdk.core.events.RequestListener;
import com.belrelia.sdk.core.http.exceptions.NetworkException;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AXSOrderHistory;
import com.belrelia.sdk.core.models.AXSTicket;
import com.belrelia.sdk.core.networking.AXSCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConvertTicketsManager {
    /**
     * Used only during construction to match cached orders.
     */
    private final List<String> ticketsIds;
    private final String contextId;
    private final String regionId;
    private final AXSOrder order;
    private final List<AXSTicket> tickets;

    public ConvertTicketsManager(List<? extends GsonTicket> ticketsToConvert,
                                 String contextId,
                                 String regionId) {
        this.contextId = contextId;
        this.regionId = regionId;
        // collectionSizeOrDefault only presizes the list, using the input's size when it is a
        // Collection and 10 otherwise.
        List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticketsToConvert, 10));
        for (GsonTicket ticket : ticketsToConvert) {
            ids.add(ticket.getId());
        }
        this.ticketsIds = ids;

        // the cached order that holds any of the tickets to convert
        AXSOrder order = null;
        // The cache is read once here; because order is final, later changes to the history are
        // not seen by this instance.
        AXSOrderHistory history = AXSSDK.getUser().getTickets().getCachedOrderHistory().getData();
        if (history != null) {
            Iterable<AXSOrder> orders = history.getOrders();
            if (orders != null) {
                // The first matching order wins. For example, with ids [a, b] and orders O1{c}
                // then O2{b, a}, O2 is chosen. Tickets spread over several orders are all sent
                // with that single order.
                for (AXSOrder candidate : orders) {
                    boolean containsTicket = false;
                    for (AXSTicket ticket : candidate.getTickets()) {
                        if (ticketsIds.contains(ticket.getId())) {
                            containsTicket = true;
                            break;
                        }
                    }
                    if (containsTicket) {
                        order = candidate;
                        break;
                    }
                }
            }
        }
        // Null when the cache is empty or no order matches, which disables both requests.
        this.order = order;

        // The tickets are mapped from the input list, not taken from the cached order, and keep
        // the caller's order.
        List<AXSTicket> convertedTickets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticketsToConvert, 10));
        for (GsonTicket ticket : ticketsToConvert) {
            convertedTickets.add(LegacyMappersKt.toTicket(ticket));
        }
        this.tickets = convertedTickets;
    }

    public final void convertTicketsToFlash(final RequestListener<ConvertTicketsResponse.ConversionDetails> listener) {
        if (order == null) {
            if (listener != null) {
                // The listener is optional throughout; when it is null, results and failures are
                // dropped silently.
                listener.onFailure(new FSConversionNotAuthorizedException());
            }

        } else {
            AXSSDK.getUser().getTickets().convertTicketsToFlash(order, tickets)
                .executeAsync((new AXSCallback<ConvertTicketsResponse, AXSAuthorizationApiError>() {
                @Override
                public void onSuccess(ConvertTicketsResponse t, int code) {
                    if (listener != null) {
                        // Only the details part of the response reaches the caller.
                        listener.onSuccess(t.getDetails());
                    }
                }

                @Override
                public void onError(AXSAuthorizationApiError error, int code) {
                    if (listener != null) {
                        // The error body is discarded, and only the HTTP code is passed on inside
                        // NetworkException.
                        listener.onFailure(new NetworkException(code));
                    }

                }
            }));
        }
    }

    public final void checkConversionStatus(final RequestListener<List<String>> listener) {
        if (order == null) {
            if (listener != null) {
                listener.onFailure(new FSConversionNotAuthorizedException());
            }

        } else {
            AXSSDK.getUser().getTickets().checkConversionStatus(order, tickets)
                .executeAsync((new AXSCallback<CheckConversionStatusResponse, AXSAuthorizationApiError>() {
                @Override
                public void onSuccess(CheckConversionStatusResponse t, int code) {
                    if (listener != null) {
                        // The per-barcode statuses are flattened to their ticket ids in response
                        // order, so the caller sees which tickets the server reported, not their
                        // individual states.
                        Iterable<CheckConversionStatusResponse.BarcodeStatus> statuses = t.getStatuses();
                        List<String> ticketIds = new ArrayList<>(
                            CollectionsKt.collectionSizeOrDefault(statuses, 10));

                        for (CheckConversionStatusResponse.BarcodeStatus status : statuses) {
                            ticketIds.add(status.getTicketId());
                        }

                        listener.onSuccess(ticketIds);
                    }
                }

                @Override
                public void onError(AXSAuthorizationApiError error, int code) {
                    if (listener != null) {
                        listener.onFailure(new NetworkException(code));
                    }

                }
            }));
        }
    }
}
