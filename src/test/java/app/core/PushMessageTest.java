package app.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import app.bridge.SdkDelegate;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.keystore.AndroidKeyStoreStandIn;

/** A push payload read by the app's messaging while no screen is active becomes a tray notification. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    @BeforeClass
    public static void keyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void pushWithASceneBecomesANotificationThatOpensIt() throws Exception {
        Bundle data = new Bundle();
        data.putString("calreren", "true");
        data.putString("title", "Tonight");
        data.putString("message", "Doors open at 7");
        data.putString("sceneId", "detail");
        data.putString("contentId", "gate");
        SdkDelegate.instance.eventQueue.onMessageReceived.emit(new RemoteMessage(data));

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        for (int i = 0; i < 100 && posted.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            posted = shadowOf(manager).getAllNotifications();
        }
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Tonight", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Doors open at 7", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("detail", open.getData().getQueryParameter("sceneId"));
        assertEquals("gate", open.getData().getQueryParameter("contentId"));
    }
}
