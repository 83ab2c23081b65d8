package com.belrelia.sdk.core.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.base.AXSEnvironment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ticketing.TicketingServer;

/** The day-of-event reminder: an alarm before the next event of the signed-in user's orders, then its notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpcomingEventReceiverTest {
    private static TicketingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TicketingServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void schedulesTheNextEventAndShowsItsReminder() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        AXSSDK.init(context, new AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null));
        AXSSDK.getUser().getAuth().startAuthFlow().signIn("ada@example.com", "lovelace-42");
        assertNotNull(AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData());

        UpcomingEventReceiver.Companion.schedule(context);
        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        new UpcomingEventReceiver().onReceive(context, null);
        assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
