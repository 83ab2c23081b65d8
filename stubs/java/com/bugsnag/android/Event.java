// Stand-in for Bugsnag crash reporting (bugsnag-android is not served on Maven Central here): reports
// are written to the device log and kept in memory; nothing is sent anywhere.
package com.bugsnag.android;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final Throwable originalError;
    private final Map<String, Map<String, Object>> metadata = new HashMap<>();
    private Severity severity = Severity.WARNING;

    Event(Throwable originalError) {
        this.originalError = originalError;
    }

    public Throwable getOriginalError() {
        return originalError;
    }

    public Severity getSeverity() {
        return severity;
    }

    public void setSeverity(Severity severity) {
        this.severity = severity;
    }

    public void addMetadata(String section, String key, Object value) {
        Map<String, Object> tab = metadata.get(section);
        if (tab == null) metadata.put(section, tab = new HashMap<>());
        tab.put(key, value);
    }

    public Object getMetadata(String section, String key) {
        Map<String, Object> tab = metadata.get(section);
        return tab == null ? null : tab.get(key);
    }
}
