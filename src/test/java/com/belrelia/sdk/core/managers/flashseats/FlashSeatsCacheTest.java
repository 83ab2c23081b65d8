package com.belrelia.sdk.core.managers.flashseats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.content.Context;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.database.provider.AXSContentProvider;
import com.belrelia.sdk.core.enums.flashseats.FSTicketState;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Order;
import com.belrelia.sdk.core.models.flashseats.Ticket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/** The FlashSeats cache: CacheManager over AXSContentProvider and its SQLite tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlashSeatsCacheTest {
    private final CacheManager cache = CacheManager.getInstance();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setContext(context);
        Robolectric.setupContentProvider(AXSContentProvider.class, "com.calreren.app.axscontentprovider");
        cache.clearAllData();
    }

    private static Ticket ticket(String id) {
        Ticket ticket = new Ticket();
        ticket.setTicketId(id);
        ticket.setRow("B");
        ticket.setSeat(id);
        ticket.setState(FSTicketState.Available);
        return ticket;
    }

    private Order savedOrder() {
        Event event = new Event();
        event.setEventId("e1");
        event.setName("Opening night");
        Order order = new Order();
        order.setOrderId("o1");
        order.setMemberId(0L);
        order.setMobileId(7L);
        order.setEvent(event);
        order.setTickets(new ArrayList<>(Arrays.asList(ticket("11"), ticket("12"))));
        cache.saveOrderData(Collections.singletonList(order));
        return order;
    }

    @Test
    public void savedOrder_readsBackWithItsTicketsAndEvent() {
        savedOrder();

        Order read = cache.getOrder("o1");

        assertNotNull(read);
        assertEquals(2, read.getTickets().size());
        assertEquals("Opening night", read.getEvent().getName());
        assertEquals(Long.valueOf(7), read.getMobileId());
    }

    @Test
    public void setTicketState_rewritesTheStoredTicket() {
        Order order = savedOrder();

        cache.setTicketState(order.getTickets().get(0), FSTicketState.Listed);

        assertEquals(1, cache.getTickets(new ArrayList<>(Arrays.asList(11L, 12L)), FSTicketState.Listed).size());
        assertEquals(1, cache.getTickets(new ArrayList<>(Arrays.asList(11L, 12L)), FSTicketState.Available).size());
    }

    @Test
    public void providerUpdate_changesRowsInPlace() {
        savedOrder();
        ContentValues values = new ContentValues();
        values.put("name", "Second night");

        int updated = RuntimeEnvironment.getApplication().getContentResolver()
                .update(AXSContentProvider.FLASHSEATS_EVENTS_URI, values, "event_id = ?", new String[]{"e1"});

        assertEquals(1, updated);
        assertEquals("Second night", cache.getEvents(Collections.singletonList("e1")).get(0).getName());
    }
}
