package com.belrelia.sdk.ui.base.data;

import a3.a_2;

import af.r_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import qe.m_2;

import ze.l_2;

/**
 * App-internal broadcasts. Each constant owns one action string, and receivers map an intent back
 * to its constant by that string.
 */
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
     * The intent carries only the action and no extras, so a receiver learns only which constant
     * was sent.
     */
    public final void send(Context context) {
        r_2.f(context, "context");
        a_2 manager = a_2.a(context);
        Intent intent = new Intent();
        intent.setAction(this.action);
        manager.c(intent);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Registers one receiver whose filter covers the action of every constant. A new constant
         * is included automatically. Keep the returned receiver so it can be passed to
         * unregisterReceiver.
         */
        public final BroadcastReceiver registerReceiver(Context context, final l_2<? super InAppBroadcast, m_2> onReceive) {
            r_2.f(context, "context");
            r_2.f(onReceive, "onReceive");
            BroadcastReceiver receiver = (BroadcastReceiver) (new InAppBroadcastReceiver(onReceive));
            IntentFilter filter = new IntentFilter();
            InAppBroadcast[] values = InAppBroadcast.values();

            for (InAppBroadcast broadcast : values) {
                filter.addAction(broadcast.getAction());
            }

            a_2.a(context).b(receiver, filter);
            return receiver;
        }

        public final void unregisterReceiver(Context context, BroadcastReceiver broadcastReceiver) {
            r_2.f(context, "context");
            r_2.f(broadcastReceiver, "broadcastReceiver");
            a_2.a(context).d(broadcastReceiver);
        }
    }

}
