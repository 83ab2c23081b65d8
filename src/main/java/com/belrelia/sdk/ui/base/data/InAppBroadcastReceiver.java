package com.belrelia.sdk.ui.base.data;

import af.r_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ze.l_2;

/**
 * Turns a received intent back into its InAppBroadcast constant and passes that constant to the
 * onReceive callback.
 */
public final class InAppBroadcastReceiver extends BroadcastReceiver {
    public final l_2 onReceive;

    public InAppBroadcastReceiver(l_2 onReceive) {
        super();
        this.onReceive = onReceive;
    }

    /**
     * Scans values() in declaration order and stops at the first constant whose action matches the
     * intent's action. If nothing matches, broadcast stays null and the callback is not called.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        r_2.f(context, "context");
        r_2.f(intent, "intent");
        InAppBroadcast[] values = InAppBroadcast.values();
        int length = values.length;
        int index = 0;
        InAppBroadcast broadcast;

        while (true) {
            label24:
            {
                if (index < length) {
                    broadcast = values[index];
                    if ((boolean) r_2.a(broadcast.getAction(), intent.getAction())) {
                        break label24;
                    }

                    ++index;
                    continue;
                }

                broadcast = null;
            }

            if (broadcast != null) {
                this.onReceive.invoke(broadcast);
            }

            return;
        }
    }
}
