/*
 * Returns AXSSDK.Modules.Repositories.notificationInbox, typed as NotificationsRepository, each
 * time this object is invoked as a function.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.notifications.NotificationsRepository

internal object NotificationInboxProvider : () -> NotificationsRepository {
    override fun invoke() = AXSSDK.Modules.Repositories.notificationInbox
}
