/*
 * Tracks whether an activity of the app is on screen and whether the app is returning from the
 * background, keeping static flags behind one eagerly created instance that serves as both an
 * activity-lifecycle and a component callback. onTrimMemory with TRIM_MEMORY_UI_HIDDEN marks the
 * app as backgrounded. The next onActivityResumed clears that mark and sends a local
 * TRACKING_ACTION broadcast through the context held by Settings. visible is set by create, start
 * and resume, and cleared by pause, or by stop and destroy once startedCount reaches zero.
 */
package com.belrelia.sdk.core.events;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.belrelia.sdk.core.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * callbacks for lifecycle of application
 */

 @Deprecated
public class ApplicationCallback implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public static final String TRACKING_ACTION = "PeformDeviceTracking";
    private static final String TAG = "ApplicationCallback";
    /**
     * Built during class initialisation while this field is still null, so the constructor's guard
     * passes once and rejects any later construction.
     */
    private static final ApplicationCallback instance = new ApplicationCallback();
    private static boolean isInBackground = false;
    private static boolean visible = false;
    private static boolean isLaunced = false;
    /**
     * Started minus stopped activities. For example, two starts and one stop leave 1 and visible
     * stays true; the second stop brings it to 0 and clears visible.
     */
    private static int startedCount = 0;

    /**
     * Creates singleton
     */
    private ApplicationCallback() {
        if (instance != null) {
            throw new IllegalStateException("Already instantiated");
        }
    }

    /**
     * Getting singleton
     */
    public static ApplicationCallback getInstance() {
        return instance;
    }

    public static boolean isVisible() {
        return visible;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        visible = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying an activity clears visible only when no activity remains started.
        if (startedCount <= 0) {
            visible = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        visible = false;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the first resume after a UI_HIDDEN trim sends the broadcast, because the flag is
        // cleared before sending and later resumes skip this branch.
        if (isInBackground) {
            isInBackground = false;
            // run re entry
            Intent reentry = new Intent(TRACKING_ACTION);
            LocalBroadcastManager.getInstance(Settings.getInstance().getContext())
                    .sendBroadcast(reentry);

        } else if (!isLaunced && Settings.getInstance().getSDKInstalledStatus()) {
            isLaunced = true;
            Map<String, Object> data = new HashMap<String, Object>();
            data.put("events", "event132");
        }
        visible = true;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        visible = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount <= 0) {
            visible = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onTrimMemory(int level) {
        // the UI is hidden, so the app has gone to the background
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            isInBackground = true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }


}
