package messaging

import android.app.Notification
import android.app.NotificationManager

/**
 * Before API 23 the system can't list active notifications, so the ids posted under each tag are
 * remembered here until cancelled.
 */
class LegacyNotificationHelper(private val manager: NotificationManager) : NotificationHelper {
    private val posted = mutableMapOf<String, MutableSet<Long>>()

    @Synchronized
    override fun activeIds(tag: String): List<Long> = posted[tag].orEmpty().toList()

    @Synchronized
    override fun notify(tag: String, id: Int, notification: Notification) {
        manager.notify(tag, id, notification)
        posted.getOrPut(tag) { mutableSetOf() }.add(id.toLong())
    }

    @Synchronized
    override fun cancel(tag: String, id: Int) {
        manager.cancel(tag, id)
        posted[tag]?.remove(id.toLong())
    }
}
