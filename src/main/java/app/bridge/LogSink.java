/*
 * A log destination taking a level, tag, message and throwable, plus an enabled flag.
 */
package app.bridge;

import com.calreren.sdk.util.JGOLogLevel;

public interface LogSink {
    boolean isEnabled();

    void log(JGOLogLevel level, String tag, String message, Throwable throwable);
}
