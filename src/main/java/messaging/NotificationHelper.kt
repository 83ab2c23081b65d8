package messaging

import android.app.Notification

/**
 * Posts and cancels the app's tray notifications, which are tagged by scene and content.
 */
interface NotificationHelper {
    /** The ids of the active notifications posted under [tag]. */
    fun activeIds(tag: String): List<Long>

    fun notify(tag: String, id: Int, notification: Notification)

    fun cancel(tag: String, id: Int)
}
