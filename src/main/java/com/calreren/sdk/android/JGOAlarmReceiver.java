/*
 * Reacts to an alarm broadcast by asking the report uploader, held by the process-wide SdkDelegate
 * instance, to schedule an upload.
 */
package com.calreren.sdk.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.bridge.SdkDelegate;

public final class JGOAlarmReceiver extends BroadcastReceiver {
    public static final AlarmReceiverCompanion Companion = new AlarmReceiverCompanion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both arguments are null-checked, throwing on null, though neither is read afterward.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        SdkDelegate.Companion.getInstance().component.reportUploader.scheduleUpload();
    }

    public static final class AlarmReceiverCompanion {
        public AlarmReceiverCompanion(DefaultConstructorMarker marker) {}
    }
}
