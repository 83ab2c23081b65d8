// Stand-in for Bugsnag crash reporting (bugsnag-android is not served on Maven Central here): reports
// are written to the device log and kept in memory; nothing is sent anywhere.
package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Client {
    private final Configuration config;
    private final List<Event> events = new ArrayList<>();

    public Client(Context context, Configuration config) {
        this.config = config;
    }

    public Configuration getConfig() {
        return config;
    }

    public void notify(Throwable exception, OnErrorCallback onError) {
        Event event = new Event(exception);
        if (onError != null && !onError.onError(event)) return;
        events.add(event);
        Log.w("Bugsnag", "notify " + event.getSeverity(), exception);
    }

    public void leaveBreadcrumb(String message, Map<String, Object> metadata, BreadcrumbType type) {
        Log.i("Bugsnag", "breadcrumb " + type + ": " + message + " " + metadata);
    }

    /** The events notified so far. */
    public List<Event> getEvents() {
        return events;
    }
}
