/*
 * Holds the inbox screen's notification list and the user's authorization state. reload fills the
 * loadable list from the notifications repository. deleteNotification removes an item from the
 * shown list at once. It then asks the repository to delete that item on an IO coroutine, and
 * calls reload on the UI dispatcher if that request returns no data.
 */
package com.belrelia.sdk.ui.content.notifications

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.notifications.NotificationsRepository
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.models.AXSInboxNotification
import com.belrelia.sdk.ui.base.template.BaseViewModel
import com.belrelia.sdk.ui.base.utils.AppLiveData
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import com.belrelia.sdk.ui.base.utils.IO
import com.belrelia.sdk.ui.base.utils.UI
import com.belrelia.sdk.ui.content.auth.base.AuthorizationState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationInboxViewModel(
    private val notificationsRepository: NotificationsRepository = AXSSDK.notificationInbox,
    userRepository: UserRepository = AXSSDK.user
) : BaseViewModel() {
    /**
     * Chosen only once, from isAuthorized, when the view model is built; a user who is not
     * authorized starts as Unknown rather than unauthorized.
     */
    val authState: AppLiveData<AuthorizationState> =
        AppLiveData(
            when {
                userRepository.isAuthorized -> {
                    AuthorizationState.Authorized.INSTANCE
                }
                else -> AuthorizationState.Unknown.INSTANCE
            }
        )

    val notifications = LoadableLiveData<List<AXSInboxNotification>?>(null)

    fun deleteNotification(notification: AXSInboxNotification) {
        // toMutableList builds a new list, so the list being shown is not changed in place; remove
        // drops only the first equal item, and a null list stays null.
        val data = notifications.data?.toMutableList()?.apply { this.remove(notification) }
        notifications.setValue(data, false)
        scope.launch(IO) {
            val result = notificationsRepository.deleteNotification(notification)
            // Deletion failed on the server: reload to restore the list
            result.data ?: withContext(UI) {
                reload()
            }
        }
    }

    fun reload() {
        notifications.load(scope) {
            // Only page 1 with up to 100 rows is requested; if the result has no data, the list
            // becomes null.
            notificationsRepository.getNotifications(PAGE, ROWS).data?.toMutableList()
        }
    }

    companion object {
        private const val PAGE = 1
        private const val ROWS = 100
    }
}
