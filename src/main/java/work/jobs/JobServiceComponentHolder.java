/*
 * Holds a ComponentName for WorkManager's SystemJobService built from the application context,
 * plus a log tag created once in the static initializer.
 */
package work.jobs;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import logging.LogTags;

public class JobServiceComponentHolder {
    public static final String TAG;
    public final ComponentName component;

    public JobServiceComponentHolder(Context context) {
        this.component = new ComponentName(context.getApplicationContext(), SystemJobService.class);
    }

    static {
        String tag = LogTags.create("SystemJobInfoConverter");
        TAG = tag;
    }
}
