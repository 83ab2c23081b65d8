package com.belrelia.sdk.core.api.user.tickets;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AXSTicket;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** E-ticket actions of an order against the ticketing backend stand-in: share, donation, livestream link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ETicketActionsTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);
    private TicketsRepository tickets;

    @Before
    public void setUp() {
        tickets = AXSSDK.getUser().getTickets();
    }

    private AXSOrder order() {
        return tickets.updateOrderHistory().execute().getData().getOrders().get(0);
    }

    @Test
    public void share_marksTheHeldTicketShared() {
        AXSOrder order = order();

        Integer shared = tickets.shareETickets(Collections.singletonList(order.getTickets().get(1)), order,
                "Grace", "Hopper", "grace@example.com").execute().getData();

        assertEquals(Integer.valueOf(1), shared);
        assertEquals(AXSTicket.Status.Shared, order().getTickets().get(1).getStatus());
    }

    @Test
    public void donation_marksTheOrderDonatedHereAndThere() {
        AXSOrder donated = tickets.requestDonation(order(), "charity-7").execute().getData();

        assertEquals(AXSOrder.Refund.Status.Donated, donated.getRefund().getStatus());
        assertEquals(AXSOrder.Refund.Status.Donated, order().getRefund().getStatus());
    }

    @Test
    public void livestreamLink_carriesTheUserToken() {
        Uri uri = tickets.prepareLivestreamUri("https://live.example/watch", order());

        assertEquals(AXSSDK.getUser().getAccessToken().getAccessToken(), uri.getQueryParameter("token"));
    }
}
