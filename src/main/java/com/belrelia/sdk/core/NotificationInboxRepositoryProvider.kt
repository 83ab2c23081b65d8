package com.belrelia.sdk.core

import com.belrelia.sdk.core.api.notifications.NotificationsRepository

/**
 * Config and every dependency are references into AXSSDK, read when invoked rather than at
 * construction.
 */
internal object NotificationInboxRepositoryProvider : () -> NotificationsRepository {
    override fun invoke(): NotificationsRepository =
        NotificationsRepository(
            mobileApiService = AXSSDK.Modules.Api::notifications,
            userRepository = AXSSDK.Modules.Repositories::user,
            identityRepository = AXSSDK.Modules.Repositories::identity,
            configProvider = AXSSDK::config,
        )
}
