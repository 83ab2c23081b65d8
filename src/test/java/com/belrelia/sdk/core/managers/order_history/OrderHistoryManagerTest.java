package com.belrelia.sdk.core.managers.order_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.Callback;
import com.belrelia.sdk.core.entities.network.responses.GsonOrder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** The legacy Java order manager over the tickets repository: orders come back as the legacy models. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OrderHistoryManagerTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);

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
