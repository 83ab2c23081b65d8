/*
 * Forwards each fence-transition broadcast to JGOFenceTransitionsJobIntentService as queued work,
 * so processing happens in the job service rather than within onReceive.
 */
package com.calreren.sdk.android;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.calreren.sdk.location.fences.JGOFenceTransitionsJobIntentService;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards fence transition broadcasts to {@link JGOFenceTransitionsJobIntentService}.
 */
public final class JGOFenceTransitionsBroadcastReceiver extends BroadcastReceiver {
  public static final FenceReceiverCompanion Companion = new FenceReceiverCompanion(null);

  @Override
  public void onReceive(@NotNull Context context, @NotNull Intent intent) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(intent, "intent");
    // The component targets the job service class within this app's context. JobIntentService
    // requires every enqueue for one service class to use the same job id, so 24 has to stay the
    // same wherever this service is enqueued.
    ComponentName component = new ComponentName(context, JGOFenceTransitionsJobIntentService.class);
    // Enqueue the intent as work for the job service (job id 24)
    JobIntentService.enqueueWork(context, component, 24, intent);
  }

  public static final class FenceReceiverCompanion {
    public FenceReceiverCompanion(DefaultConstructorMarker marker) {}
  }
}
