package com.belrelia.sdk.core.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.NotificationSchedulerProvider;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.base.AXSEnvironment;
import com.belrelia.sdk.core.notifications.DisabledInAppNotificationScheduler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import stubs.ticketing.TicketingServer;

/** The day-of-event reminder: loading the order history sets an alarm before the next event, which then shows its notification. */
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

    @After
    public void signOut() {
        AXSSDK.getUser().signOut(); // no signed-in user is left for the next test class
    }

    @Test
    public void schedulesTheNextEventAndShowsItsReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        // The day-of-event intent is what turns reminders on, as the app's bridge does.
        AXSSDK.init(context, new AXSSDK.Config.Builder(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1")
                .setDayOfEventPushNotificationEnabled(PendingIntent.getActivity(context, 0,
                        new Intent(context, Activity.class), PendingIntent.FLAG_IMMUTABLE)).build());
        // The SDK reads the intent once per process; an earlier test in this JVM may have set it up without one.
        if (AXSSDK.Modules.Managers.INSTANCE.getNotificationScheduler() instanceof DisabledInAppNotificationScheduler) {
            Field delegate = AXSSDK.Modules.Managers.class.getDeclaredField("notificationScheduler$delegate");
            delegate.setAccessible(true);
            Object lazy = delegate.get(null);
            Field value = lazy.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(lazy, NotificationSchedulerProvider.INSTANCE.invoke());
        }
        AXSSDK.getUser().getAuth().startAuthFlow().signIn("ada@example.com", "lovelace-42");
        assertNotNull(AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData());

        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        new UpcomingEventReceiver().onReceive(context, null);
        assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
