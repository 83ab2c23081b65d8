/*
 * Schedules a repeating wake-up broadcast to JGOAlarmReceiver whenever the adapter's onViewStopped
 * callback fires. The first alarm is due seven hours of elapsed realtime later and then repeats at
 * that interval, with inexact timing.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.bridge.AppCycleAdapter
import com.calreren.sdk.android.JGOAlarmReceiver

class AlarmScheduler(
    private val context: Context,
): AppCycleAdapter() {

    override fun onViewStopped() {
        val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(context, JGOAlarmReceiver::class.java)
        // Request code 0 with the same intent yields an equal PendingIntent on each stop, so
        // AlarmManager replaces the earlier alarm instead of stacking them.
        val pi = PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
        // 1000 * 7 * 3600 = 25,200,000 ms (seven hours), which still fits in Int.
        alarmMgr.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + (1000 * 7) * 3600, // 7 hrs
            (1000 * 7) * 3600, // 7 hrs
            pi,
        )
    }
}
