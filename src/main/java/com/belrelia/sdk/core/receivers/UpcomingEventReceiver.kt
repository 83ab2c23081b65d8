package com.belrelia.sdk.core.receivers

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.R
import com.belrelia.sdk.core.models.AXSEvent
import com.belrelia.sdk.core.models.AXSEventTicketingStatus
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.AXSTime

import androidx.core.app.NotificationCompat

import java.util.TimeZone

class UpcomingEventReceiver : BroadcastReceiver() {
    companion object {
        /**
         * This resets to 0 whenever the process restarts.
         */
        private var notificationId: Int = 0

        //Events with these ticketing statuses get no reminder:
        internal val RESTRICTED_EVENT_STATUSES = listOf(
            AXSEventTicketingStatus.Postponed,
            AXSEventTicketingStatus.Cancelled,
            AXSEventTicketingStatus.Suspended,
            AXSEventTicketingStatus.PostponedAllowSales
        )

        //Orders with these refund statuses get no reminder:
        internal val RESTRICTED_REFUND_STATUSES = listOf(
            AXSOrder.Refund.Status.Refunded,
            AXSOrder.Refund.Status.Error,
            AXSOrder.Refund.Status.Donated
        )

        /**
         * Preferences holding the timestamp of the last Event Reminder that was shown.
         */
        private const val PREFS_NAME = "com.belrelia.android.notifications"
        private const val PREFS_TIMESTAMP_KEY = "axs.shown_notification_timestamp"

        /**
         * All-day events are treated as starting 11 hours into the day, local time.
         */
        private const val NOTIFICATION_ALL_DAY_START = 39600000L

        /**
         * 5hrs prior
         */
        private const val NOTIFICATION_DEFAULT_OFFSET = 18000000L

        /**
         * Returns upcoming events, sorted by date, first to last.
         */
        private fun getUpcomingEvents(): List<AXSEvent>? {
            val now = AXSTime.now
            // This returns null when there is no order data, and then neither schedule nor
            // onReceive does anything.
            return AXSSDK.user.tickets.getCachedOrderHistory().data?.orders?.asSequence()
                ?.filter { !RESTRICTED_REFUND_STATUSES.contains(it.refund?.status) }
                ?.mapNotNull { it.event } //Only interested in orders with events
                ?.distinctBy { it.id } //Dont need multiple references to same event
                ?.filter { getStartTime(it) >= now && !RESTRICTED_EVENT_STATUSES.contains(it.ticketingStatus) } //Only interested in events that haven't started
                ?.sortedBy { getStartTime(it) } //Earliest first
                ?.toList()
        }

        internal fun getStartTime(event: AXSEvent): AXSTime {
            if (event.isDateOnly) {
                // Shift the start of the day by the device's time zone offset at the event's date
                val offset = event.startDate.date?.let { TimeZone.getDefault().getOffset(it.time).toLong() } ?: 0L
                // Example: with a device offset of +2h (7,200,000 ms), the result is startDate +
                // 39,600,000 − 7,200,000, which is 9h after startDate.
                return event.startDate.plus(NOTIFICATION_ALL_DAY_START).minus(offset)
            }
            return event.startDateUTC
        }

        private fun getNotificationTime(event: AXSEvent): AXSTime {
            //5 hours prior
            return getStartTime(event).minus(NOTIFICATION_DEFAULT_OFFSET)
        }

        /**
         * Will reschedule the next upcoming receiver based on the next upcoming event.
         */
        fun schedule(context: Context) {
            val prefs = context.getSharedPreferences(PREFS_NAME, 0)
            val timestamp = prefs.getLong(PREFS_TIMESTAMP_KEY, 0L)

            // Find next upcoming event which starts after the last shown notification.
            val upcomingEvent = getUpcomingEvents()?.firstOrNull { (getStartTime(it).date?.time ?: 0L) > timestamp } ?: return
            return schedule(context, upcomingEvent)
        }

        /**
         * Will schedule this receiver at the notification time of the event.
         */
        fun schedule(context: Context, event: AXSEvent) {
            val timestamp = getNotificationTime(event).date ?: return
            return schedule(context, timestamp.time)
        }

        fun schedule(context: Context, timestamp: Long) {
            val intent = Intent(context.applicationContext, UpcomingEventReceiver::class.java)
            // The request code and intent are always the same, so each call replaces any pending
            // alarm. At most one reminder is scheduled at a time.
            val pendingIntent = PendingIntent.getBroadcast(context.applicationContext, 0, intent, PendingIntent.FLAG_IMMUTABLE)

            val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // A time already in the past, such as an event starting within 5h, makes the alarm
            // fire right away.
            manager.set(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
        }
    }

    private fun showNotification(context: Context, event: AXSEvent) {
        val message = context.getString(R.string.event_notification_message)
        val title = context.getString(R.string.event_notification_title, event.title)

        AXSSDK.Modules.Managers.notificationScheduler.showNotification(title, message, notificationId++) {
            it.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }
    }

    @SuppressLint("ApplySharedPref")
    override fun onReceive(context: Context, intent: Intent?) {
        // Find next upcoming event which starts after the last shown notification.
        val prefs = context.getSharedPreferences(PREFS_NAME, 0)
        val timestamp = prefs.getLong(PREFS_TIMESTAMP_KEY, 0L)
        // Only events starting strictly after the last shown start time qualify. This skips the
        // one already shown and any event sharing its start time. With no stored value (0), events
        // without a date never qualify.
        val upcomingEvent = getUpcomingEvents()?.firstOrNull { (getStartTime(it).date?.time ?: 0L) > timestamp } ?: return

        showNotification(context, upcomingEvent)

        // Store timestamp and schedule next one.
        prefs.edit().apply {
            // This stores the event's start time, not the alarm time, so the filter above can
            // compare start times against it.
            putLong(PREFS_TIMESTAMP_KEY, getStartTime(upcomingEvent).date?.time ?: 0L)
            // commit writes to disk before returning, so the stored time persists even if the
            // process ends right after this broadcast.
            commit()
        }
        schedule(context)
    }
}
