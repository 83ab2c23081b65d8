// Stand-in for Bugsnag crash reporting (bugsnag-android is not served on Maven Central here): reports
// are written to the device log and kept in memory; nothing is sent anywhere.
package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

public final class Bugsnag {
    private static final Object lock = new Object();
    private static Client client;

    private Bugsnag() {}

    /** Starts the client once; a later start keeps the existing client, as the real one does. */
    public static Client start(Context context, Configuration config) {
        synchronized (lock) {
            if (client == null) {
                client = new Client(context, config);
            } else {
                Log.w("Bugsnag", "Multiple Bugsnag.start calls detected. Ignoring.");
            }
            return client;
        }
    }

    public static Client getClient() {
        return client;
    }
}
