/*
 * Contract for showing a notification with a title, message and id, and for scheduling the
 * upcoming one; the callback is typed to receive a NotificationCompat.Builder.
 */
package com.belrelia.sdk.core.notifications;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.core.app.NotificationCompat;

public interface InAppNotificationScheduler {

    void showNotification(String title,
            String message,
            int id,
            Function1<? super NotificationCompat.Builder, Unit> callback);

    void scheduleUpcomingNotification();
}
