/*
 * A no-op InAppNotificationScheduler: both methods return at once, so no notification is shown,
 * nothing is scheduled, and the callback passed to showNotification is never invoked.
 */
package com.belrelia.sdk.core.notifications;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.core.app.NotificationCompat;

public final class DisabledInAppNotificationScheduler implements InAppNotificationScheduler {

    @Override
    public void showNotification(String title,
            String message,
            int id,
            Function1<? super NotificationCompat.Builder, Unit> callback) {

    }

    @Override
    public void scheduleUpcomingNotification() {

    }
}
