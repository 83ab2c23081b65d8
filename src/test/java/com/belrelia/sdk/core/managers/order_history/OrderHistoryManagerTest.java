package com.belrelia.sdk.core.managers.order_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.base.AXSEnvironment;
import com.belrelia.sdk.core.entities.network.responses.GsonOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stubs.ticketing.TicketingServer;

/** The legacy Java order manager over the tickets repository: orders come back as the legacy models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderHistoryManagerTest {
    private TicketingServer server;

    @Before
    public void setUp() throws Exception {
        server = TicketingServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        AXSSDK.init(context, new AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null));
        AXSSDK.getUser().getAuth().startAuthFlow().signIn("ada@example.com", "lovelace-42");
    }

    @After
    public void tearDown() {
        AXSSDK.getUser().signOut(); // no signed-in user is left for the next test class
        server.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void orderList_comesAsLegacyOrders() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        OrderHistoryManager.getInstance().getOrderList(null, Collections.emptyList(), new Callback() {
            @Override public void onSuccess(Object orders) { result.set(orders); }
            @Override public void onFailure(Exception exception) { result.set(exception); }
        });
        // The answer is delivered on the main thread.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        List<GsonOrder> orders = (List<GsonOrder>) result.get();
        assertEquals("100-1", orders.get(0).getOrderNumber());
        assertTrue(orders.get(0).getRefundAllowed());
        assertEquals(501L, orders.get(1).getMemberId());
        assertEquals(2, orders.get(1).getFirstProduct().getTickets().size());
    }
}
