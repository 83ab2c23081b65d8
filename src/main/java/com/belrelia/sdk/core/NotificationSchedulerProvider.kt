/*
 * Chooses the in-app notification scheduler from the current SDK config on each call.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.notifications.DisabledInAppNotificationScheduler
import com.belrelia.sdk.core.notifications.InAppNotificationScheduler
import com.belrelia.sdk.core.notifications.SdkInAppNotificationScheduler

internal object NotificationSchedulerProvider : () -> InAppNotificationScheduler {
    override fun invoke(): InAppNotificationScheduler = with(AXSSDK) {
        // If a day-of-event push intent is set, the SDK scheduler is built with the app context
        // and that intent. If the intent is null, a disabled scheduler is returned instead.
        config.dayOfEventPushNotificationIntent?.let { intent ->
            SdkInAppNotificationScheduler(appContext, intent)
        } ?: DisabledInAppNotificationScheduler()
    }
}
