/*
 * An InAppNotificationScheduler that passes its work on. Showing goes to NotificationHelper and
 * scheduling goes to UpcomingEventReceiver, each using the Context and PendingIntent fixed at
 * construction.
 */
package com.belrelia.sdk.core.notifications;

import android.app.PendingIntent;
import android.content.Context;

import com.belrelia.sdk.core.receivers.UpcomingEventReceiver;
import com.belrelia.sdk.core.utils.NotificationHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.core.app.NotificationCompat;

public final class SdkInAppNotificationScheduler implements InAppNotificationScheduler {

    private final Context context;

    private final PendingIntent intent;

    public SdkInAppNotificationScheduler(Context context, PendingIntent intent) {
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void showNotification(String title,
            String message,
            int id,
            Function1<? super NotificationCompat.Builder, Unit> callback) {
        // Every notification from this instance carries the same PendingIntent given to the
        // constructor; the id and callback are passed through unchanged.
        NotificationHelper.INSTANCE.showNotification(context, title, message, id, intent, callback);
    }

    @Override
    public void scheduleUpcomingNotification() {
        // Scheduling is left entirely to UpcomingEventReceiver's companion, using only the stored
        // context.
        UpcomingEventReceiver.Companion.schedule(context);
    }

}
