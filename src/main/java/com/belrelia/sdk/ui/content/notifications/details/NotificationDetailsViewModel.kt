/*
 * Holds the notification shown on the details screen. As soon as the view model is constructed, it
 * marks that notification as read through the repository on an IO coroutine, and it does not
 * inspect the result.
 */
package com.belrelia.sdk.ui.content.notifications.details

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.notifications.NotificationsRepository
import com.belrelia.sdk.core.models.AXSInboxNotification
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.IO
import kotlinx.coroutines.launch

class NotificationDetailsViewModel(
    val notification: AXSInboxNotification,
    notificationsRepository: NotificationsRepository = AXSSDK.notificationInbox
) : BaseViewModel() {
    init {
        scope.launch(IO) { notificationsRepository.markNotificationAsRead(notification).executeAsync() }
    }
}
