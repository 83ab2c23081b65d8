package com.calreren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A push from the Firebase service takes the one messaging path to the app: with the app in the
 * background, a push with data calreren=true becomes a tray notification that opens its scene,
 * and a push without that flag is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class JGOPushIntentServiceTest {
    @Test
    public void calrerenPushBecomesTrayNotification() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JGOPushIntentService service = Robolectric.setupService(JGOPushIntentService.class);

        service.onMessageReceived(new RemoteMessage.Builder("test@fcm")
                .addData("message", "Not ours").addData("sceneId", "home").build());
        service.onMessageReceived(new RemoteMessage.Builder("test@fcm")
                .addData("calreren", "TRUE").addData("title", "Tickets").addData("message", "Doors open at 7")
                .addData("sceneId", "detail").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        long end = System.currentTimeMillis() + 10_000;
        while (posted.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Tickets", shadowOf(notification).getContentTitle().toString());
        assertEquals("Doors open at 7", shadowOf(notification).getContentText().toString());
        String target = shadowOf(notification.contentIntent).getSavedIntent().getDataString();
        assertTrue(target, target.startsWith("notification:") && target.contains("sceneId=detail"));
    }
}
