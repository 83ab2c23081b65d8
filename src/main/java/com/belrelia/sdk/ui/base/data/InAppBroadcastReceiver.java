/*
 * Maps an incoming local broadcast back to its InAppBroadcast value and passes that value to the
 * stored callback. It scans values() for the entry whose action equals the intent's action. If
 * none matches, including when the intent has no action, the callback is not called.
 */
package com.belrelia.sdk.ui.base.data;

import kotlin.jvm.internal.Intrinsics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class InAppBroadcastReceiver extends BroadcastReceiver {
    public final Function1 onReceive;

    public InAppBroadcastReceiver(Function1 onReceive) {
        super();
        this.onReceive = onReceive;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        InAppBroadcast[] values = InAppBroadcast.values();
        int length = values.length;
        int index = 0;
        InAppBroadcast broadcast;

        // The loop body runs once. Breaking out of label24 keeps the matched value, and falling
        // past the end of the array sets it to null.
        while (true) {
            label24:
            {
                if (index < length) {
                    broadcast = values[index];
                    if ((boolean) Intrinsics.areEqual(broadcast.getAction(), intent.getAction())) {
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
