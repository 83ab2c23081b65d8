package com.belrelia.sdk.core.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.NotificationSchedulerProvider;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.notifications.DisabledInAppNotificationScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The day-of-event reminder: loading the order history sets an alarm before the next event, which then shows its notification. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpcomingEventReceiverTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);

    @Test
    public void schedulesTheNextEventAndShowsItsReminder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK reads the intent once per process; an earlier test in this JVM may have set it up without one.
        if (AXSSDK.Modules.Managers.INSTANCE.getNotificationScheduler() instanceof DisabledInAppNotificationScheduler) {
            Field delegate = AXSSDK.Modules.Managers.class.getDeclaredField("notificationScheduler$delegate");
            delegate.setAccessible(true);
            Object lazy = delegate.get(null);
            Field value = lazy.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            value.set(lazy, NotificationSchedulerProvider.INSTANCE.invoke());
        }
        assertNotNull(AXSSDK.getUser().getTickets().updateOrderHistory().execute().getData());

        assertNotNull(shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        new UpcomingEventReceiver().onReceive(context, null);
        assertEquals(1, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
    }
}
