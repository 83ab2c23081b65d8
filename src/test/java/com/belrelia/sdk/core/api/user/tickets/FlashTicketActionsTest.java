package com.belrelia.sdk.core.api.user.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.managers.locale.LocalesRepository;
import com.belrelia.sdk.core.models.AXSOfferListing;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AXSTicket;
import com.belrelia.sdk.core.models.AXSTransferRecipient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Flash ticket actions against the ticketing backend stand-in: transfer, recall, fees, listing, retract, conversion. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlashTicketActionsTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);
    private TicketsRepository tickets;

    @Before
    public void setUp() {
        tickets = AXSSDK.getUser().getTickets();
    }

    private AXSOrder order(int index) {
        return tickets.updateOrderHistory().execute().getData().getOrders().get(index);
    }

    private AXSTicket.Status status(int ticket) {
        return order(1).getTickets().get(ticket).getStatus();
    }

    @Test
    public void transfer_forwardsTheHeldTicket() {
        AXSOrder order = order(1);
        assertEquals(AXSOrder.System.Flash, order.getSystem());

        String result = tickets.transferFlashTickets(Collections.singletonList(order.getTickets().get(0)), order,
                new AXSTransferRecipient(null, "grace@example.com", "Grace", "Hopper")).execute().getData();

        assertEquals("Forwarded", result);
        assertEquals(AXSTicket.Status.Forwarded, status(0));
    }

    @Test
    public void recall_bringsTheForwardedTicketBack() {
        AXSOrder order = order(1);

        tickets.recallFlashTickets(Collections.singletonList(order.getTickets().get(1)), order).execute();

        assertEquals(AXSTicket.Status.Available, status(1));
    }

    @Test
    public void sellerFees_comeFromThePriceAndCount() {
        AXSSellerFees fees = tickets.getSellerFees(25f, Collections.singletonList("3003"), LocalesRepository.RegionData.US)
                .execute().getData();

        assertEquals(25f, fees.getPurchasePrice(), 0.001f);
        assertEquals(22.5f, fees.getTotalPrice(), 0.001f);
    }

    @Test
    public void listedTicket_isListedUntilRetracted() {
        AXSOrder order = order(1);

        AXSOfferListing listing = tickets.listTicketsForSale(30f, order, Collections.singletonList("3003"),
                AXSOfferListing.SplitFormat.AllTogether, AXSOfferListing.ExpirationFormat.AtEventStartTime, "Aisle").execute().getData();

        assertEquals(30f, listing.getPricePerTicket(), 0.001f);
        assertEquals(AXSTicket.Status.Listed, status(0));
        tickets.retractListing(listing, order).execute();
        assertEquals(AXSTicket.Status.Available, status(0));
    }

    @Test
    public void contiguousTickets_ofATicketMissingFromTheList_areThatTicketAlone() {
        java.util.List<AXSTicket> seats = order(1).getTickets();

        assertEquals(Collections.singleton(seats.get(0)),
                tickets.getContiguousTickets(Collections.singletonList(seats.get(1)), seats.get(0)));
    }

    @Test
    public void convertedETickets_reportAsConverted() {
        AXSOrder order = order(0);
        java.util.List<AXSTicket> held = Collections.singletonList(order.getTickets().get(1));

        assertTrue(tickets.convertTicketsToFlash(order, held).execute().getData().isSuccess());

        assertTrue(tickets.checkConversionStatus(order, held).execute().getData().getStatuses().get(0).isConverted());
    }
}
