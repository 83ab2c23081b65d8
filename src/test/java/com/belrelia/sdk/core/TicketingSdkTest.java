package com.belrelia.sdk.core;

import static com.belrelia.sdk.core.TicketingTestSetup.PASSWORD;
import static com.belrelia.sdk.core.TicketingTestSetup.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belrelia.sdk.core.api.notifications.NotificationsRepository;
import com.belrelia.sdk.core.api.user.tickets.TicketsRepository;
import com.belrelia.sdk.core.flows.AuthFlow;
import com.belrelia.sdk.core.models.AXSInboxNotification;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AccessToken;
import com.belrelia.sdk.core.models.AXSOrderHistory;
import com.belrelia.sdk.core.models.AXSTicket;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The SDK's own repositories against the ticketing backend stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TicketingSdkTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(false);

    private AXSOrder firstOrder() {
        AXSOrderHistory history = AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData();
        assertNotNull(history);
        return history.getOrders().get(0);
    }

    @Test
    public void signIn_authenticatesAndKeepsProfileAndFlashAccount() {
        AuthFlow.Result result = signIn(PASSWORD);

        assertEquals(AuthFlow.Status.Authenticated, result.getStatus());
        assertEquals(TicketingTestSetup.EMAIL, AXSSDK.getUser().getProfile().getEmail());
        assertEquals(Long.valueOf(501), AXSSDK.getUser().getDefaultFlashUser().getMemberId());
    }

    @Test
    public void signIn_withWrongPassword_failsAsInvalidCredentials() {
        AuthFlow.Result result = signIn("wrong");

        assertEquals(AuthFlow.Status.Error, result.getStatus());
        assertTrue(result.getError().getInvalidCredentials());
    }

    @Test
    public void orderHistory_readsOrdersEventsAndTickets() {
        signIn(PASSWORD);

        AXSOrder order = firstOrder();

        assertEquals(AXSOrder.System.Veritix, order.getSystem());
        assertEquals("Winter Concert", order.getEvent().getTitle());
        assertEquals(2, order.getTickets().size());
        assertEquals(AXSTicket.Status.Available, order.getTickets().get(1).getStatus());
        assertNotNull(AXSSDK.getUser().getTickets().getCachedOrderHistory().execute().getData());
    }

    @Test
    public void expiredToken_isRefreshedOnce401Comes() {
        signIn(PASSWORD);
        String before = AXSSDK.getUser().getAccessToken().getAccessToken();
        backend.server.expireAccessTokens();

        AXSOrderHistory history = AXSSDK.getUser().getTickets().getOrderHistory().execute().getData();

        assertNotNull(history);
        assertNotEquals(before, AXSSDK.getUser().getAccessToken().getAccessToken());
    }

    @Test
    public void tokenOlderThanThreeHours_isRefreshedBeforeTheCall() {
        signIn(PASSWORD);
        AccessToken token = AXSSDK.getUser().getAccessToken();
        String before = token.getAccessToken();
        token.setRefreshedIn(System.currentTimeMillis() - 4 * 3600_000L);
        AXSSDK.Modules.Managers.INSTANCE.getCache().setAccessToken(token);

        assertNotNull(AXSSDK.getUser().getTickets().getOrderHistory().execute().getData());
        assertNotEquals(before, AXSSDK.getUser().getAccessToken().getAccessToken());
    }

    @Test
    public void revokingASharedTicket_makesItAvailableOnTheServer() {
        signIn(PASSWORD);
        AXSOrder order = firstOrder();
        TicketsRepository tickets = AXSSDK.getUser().getTickets();

        String status = tickets.revokeETicket(order.getTickets().get(0), order).execute().getData();

        assertEquals("Revoked", status);
        assertEquals(AXSTicket.Status.Revoked, firstOrder().getTickets().get(0).getStatus());
    }

    @Test
    public void refund_marksTheOrderPendingHereAndThere() {
        signIn(PASSWORD);
        AXSOrder order = firstOrder();

        AXSOrder refunded = AXSSDK.getUser().getTickets().requestRefund(order).execute().getData();

        assertEquals(AXSOrder.Refund.Status.Pending, refunded.getRefund().getStatus());
        assertEquals(2, backend.server.order("u-1001", "o-1").getAsJsonObject("refund").get("RefundStatusId").getAsInt());
    }

    @Test
    public void ordersWithoutSignIn_failAsUnauthorized() {
        AXSSDK.getUser().signOut();

        assertNull(AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData());
    }

    @Test
    public void inbox_countsUnreadAndMarksRead() {
        signIn(PASSWORD);

        assertEquals(Integer.valueOf(1), AXSSDK.getNotificationInbox().getUnreadNotificationsCount().execute().getData());
        AXSSDK.getNotificationInbox().markNotificationAsRead(
                AXSSDK.getNotificationInbox().getNotifications(1, 20).execute().getData().get(0)).execute();
        assertEquals(Integer.valueOf(0), AXSSDK.getNotificationInbox().getUnreadNotificationsCount().execute().getData());
    }

    @Test
    public void inbox_opensAndDeletesAnAlert() {
        signIn(PASSWORD);
        NotificationsRepository inbox = AXSSDK.getNotificationInbox();
        AXSInboxNotification first = inbox.getNotifications(1, 20).execute().getData().get(0);

        assertEquals("Doors open at 7pm", inbox.getNotificationById(first.getId()).execute().getData().getTitle());
        inbox.deleteNotification(first).execute();
        assertEquals(1, inbox.getNotifications(1, 20).execute().getData().size());
    }
}
