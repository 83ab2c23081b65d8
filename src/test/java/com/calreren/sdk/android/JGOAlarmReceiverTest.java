package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.alarm.AlarmScheduler;
import app.bridge.SdkDelegate;

import com.calreren.sdk.report.JGOReportEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stubs.scene.SceneBackend;

/** The report-upload alarm: set when the screen stops, it wakes JGOAlarmReceiver, which uploads the reports still waiting. */
@RunWith(RobolectricTestRunner.class)
public class JGOAlarmReceiverTest {
    @Test
    public void theAlarmUploadsWaitingReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SdkDelegate.instance.component.reports.logInfo(JGOReportEventType.SHARE, "waiting");
        Thread.sleep(500); // no server yet: this upload fails and the report waits
        SceneBackend backend = SceneBackend.start(0);
        try {
            new AlarmScheduler(app).onViewStopped();
            ShadowAlarmManager.ScheduledAlarm alarm =
                    shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
            assertEquals(7 * 3600_000L, alarm.interval);
            alarm.operation.send();
            long end = System.currentTimeMillis() + 10_000;
            while (backend.reports().isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            assertFalse(backend.reports().isEmpty());
        } finally {
            backend.stop();
        }
    }
}
