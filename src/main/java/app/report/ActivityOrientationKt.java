/*
 * Turns an SDK orientation-lock setting into an Android requested-orientation value and applies it
 * to the given activity, which is null-checked as the receiver of a Kotlin-style extension
 * function.
 */
package app.report;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.params.JGOOrientationType;

import kotlin.NoWhenBranchMatchedException;

public final class ActivityOrientationKt {

    public static final void setOrientationLock(Activity activity, JGOOrientationType orientationLock) {
        int requestedOrientation;
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Intrinsics.checkNotNullParameter(orientationLock, "orientationLock");
        switch(orientationLock) {
        case OT_LANDSCAPE:
            requestedOrientation = 6;
            break;
        case OT_PORTRAIT:
            requestedOrientation = 7;
            break;
        case OT_SWITCHES:
            requestedOrientation = 10;
            break;
        default:
            // Any constant other than the three handled ones throws here, so requestedOrientation
            // is never left unassigned.
            throw new NoWhenBranchMatchedException();
        }

        activity.setRequestedOrientation(requestedOrientation);
    }
}
