package com.belrelia.sdk.core.notifications;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import notification.NotificationBuilder;

/**
 * Does nothing: no notification is shown or scheduled, and the callback is never invoked.
 */
public final class DisabledInAppNotificationScheduler implements InAppNotificationScheduler {

    @Override
    public void showNotification(String title,
            String message,
            int id,
            Function1<? super NotificationBuilder, Unit> callback) {

    }

    @Override
    public void scheduleUpcomingNotification() {

    }
}
