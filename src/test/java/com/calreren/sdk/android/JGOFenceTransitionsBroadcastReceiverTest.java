package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.calreren.sdk.location.fences.JGOFenceTransitionsJobIntentService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A geofence transition broadcast becomes job 24 of the fence transitions service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JGOFenceTransitionsBroadcastReceiverTest {
    @Test
    public void transitionIsQueuedForTheFenceService() {
        Application app = RuntimeEnvironment.getApplication();
        new JGOFenceTransitionsBroadcastReceiver().onReceive(app, new Intent("com.calreren.FENCE_TRANSITION"));

        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> jobs = scheduler.getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals(24, jobs.get(0).getId());
        assertEquals(JGOFenceTransitionsJobIntentService.class.getName(), jobs.get(0).getService().getClassName());
    }
}
