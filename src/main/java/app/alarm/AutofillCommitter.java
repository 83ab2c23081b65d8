package app.alarm;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.autofill.AutofillManager;

import app.bridge.ActivityInteractor;

/**
 * Thin wrapper that commits pending form values to the Android autofill framework.
 */
public final class AutofillCommitter {

    public final ActivityInteractor host;
    public final Context appContext;

    public AutofillCommitter(ActivityInteractor host, Context appContext) {
        this.host = host;
        this.appContext = appContext;
    }

    /**
     * Runs only on API 26 (Android O) and later, where AutofillManager exists. On older versions
     * nothing is committed.
     */
    public void commit() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Prefer the activity's AutofillManager, fall back to the application context's
            AutofillManager manager = null;
            Activity activity = host.mainActivity;
            if (activity != null) {
                manager = activity.getSystemService(AutofillManager.class);
            }
            // Used when the host has no main activity, or when the activity gives back no manager.
            if (manager == null) {
                manager = appContext.getSystemService(AutofillManager.class);
            }
            manager.commit();
        }
    }
}
