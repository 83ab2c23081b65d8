/*
 * Converts a successful Play Services location result with toLocationFix and hands it to
 * monitor.handleLocation.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import location.LocationFixKt;

import com.google.android.gms.tasks.OnSuccessListener;
import com.calreren.sdk.android.JGOAndroidLocationMonitor;

/**
 * Passes the last known location, when there is one, to the location monitor.
 */
public final class LocationSuccessListener implements OnSuccessListener {
    public final JGOAndroidLocationMonitor monitor;

    public LocationSuccessListener(JGOAndroidLocationMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onSuccess(Object location) {
        JGOAndroidLocationMonitor monitor = this.monitor;
        // Fails if the listener was built with a null monitor, before the location is looked at.
        Intrinsics.checkNotNullParameter(monitor, "this$0");
        if (location != null) {
            monitor.handleLocation(
                    LocationFixKt.toLocationFix((Location) location)
            );
        }
    }
}
