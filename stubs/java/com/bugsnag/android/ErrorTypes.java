// Stand-in for Bugsnag crash reporting (bugsnag-android is not served on Maven Central here): reports
// are written to the device log and kept in memory; nothing is sent anywhere.
package com.bugsnag.android;

public class ErrorTypes {
    private boolean unhandledExceptions = true;

    public boolean getUnhandledExceptions() {
        return unhandledExceptions;
    }

    public void setUnhandledExceptions(boolean unhandledExceptions) {
        this.unhandledExceptions = unhandledExceptions;
    }
}
