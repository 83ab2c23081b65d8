package messaging

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationManager

/**
 * API 23 and later: the system lists the active notifications.
 */
@TargetApi(23)
class ModernNotificationHelper(private val manager: NotificationManager) : NotificationHelper {
    override fun activeIds(tag: String): List<Long> =
        manager.activeNotifications.filter { it.tag == tag }.map { it.id.toLong() }

    override fun notify(tag: String, id: Int, notification: Notification) = manager.notify(tag, id, notification)

    override fun cancel(tag: String, id: Int) = manager.cancel(tag, id)
}
