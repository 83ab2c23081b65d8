/*
 * Defines the in-app broadcasts, each carrying its own action string, and sends or listens for
 * them through LocalBroadcastManager, so they stay inside the app process. send posts an intent
 * with just the action. registerReceiver listens for every value's action and passes the matching
 * enum value to a callback. The caller keeps the receiver it returns and must hand it to
 * unregisterReceiver to stop listening. The static methods pass straight through to the Companion
 * singleton.
 */
package com.belrelia.sdk.ui.base.data;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public enum InAppBroadcast {
    SeeAllOffers("com.belrelia.android.SEE_ALL_OFFERS"),
    NavigateToMyAccount("com.belrelia.android.NAVIGATE_TO_MY_ACCOUNT");

    public static final Companion Companion = new Companion();

    private final String action;

    private InAppBroadcast(String s) {
        this.action = s;
    }

    public final String getAction() {
        return this.action;
    }

    /**
     * The intent has no extras, so the action alone tells receivers which value was sent. Null
     * context throws before anything is sent.
     */
    public final void send(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent();
        intent.setAction(this.action);
        manager.sendBroadcast(intent);
    }

    public static BroadcastReceiver registerReceiver(Context context, Function1<? super InAppBroadcast, Unit> onReceive) {
        return Companion.registerReceiver(context, onReceive);
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
        Companion.unregisterReceiver(context, broadcastReceiver);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Wraps the callback in InAppBroadcastReceiver and builds the filter from values(), so a
         * new enum constant is picked up with no other change.
         */
        public final BroadcastReceiver registerReceiver(Context context, final Function1<? super InAppBroadcast, Unit> onReceive) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(onReceive, "onReceive");
            BroadcastReceiver receiver = (BroadcastReceiver) (new InAppBroadcastReceiver(onReceive));
            IntentFilter filter = new IntentFilter();
            InAppBroadcast[] values = InAppBroadcast.values();

            for (InAppBroadcast broadcast : values) {
                filter.addAction(broadcast.getAction());
            }

            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
            return receiver;
        }

        public final void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(broadcastReceiver, "broadcastReceiver");
            LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
        }
    }

}
