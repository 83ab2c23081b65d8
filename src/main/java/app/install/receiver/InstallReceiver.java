/*
 * Hands every received broadcast's context and intent unchanged to the callback given at
 * construction, with no filtering of its own.
 */
package app.install.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.play.core.listener.b_2;

public final class InstallReceiver extends BroadcastReceiver {
    public final b_2 callback;

    public InstallReceiver(b_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        callback.a(context, intent);
    }
}
