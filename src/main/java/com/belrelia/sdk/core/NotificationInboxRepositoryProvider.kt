/*
 * Builds a NotificationsRepository per call from the notifications API, user and identity
 * repositories, and SDK config.
 */
package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.notifications.NotificationsRepository

internal object NotificationInboxRepositoryProvider : () -> NotificationsRepository {
    /**
     * Each argument is a getter reference, not the current module or config value.
     */
    override fun invoke(): NotificationsRepository =
        NotificationsRepository(
            notificationsApiProvider = AXSSDK.Modules.Api::notifications,
            userRepositoryProvider = AXSSDK.Modules.Repositories::user,
            identityRepositoryProvider = AXSSDK.Modules.Repositories::identity,
            sdkConfigProvider = AXSSDK::config,
        )
}
