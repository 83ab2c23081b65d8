package app.android;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.report.JGOReports;

/**
 * The SDK delegate's handle on the reports and the logger for I/O work; the delegate keeps it for
 * the SDK's lifetime.
 */
public final class IoHandler {
    public final JGOReports reports;
    public final JGOLogger logger;

    public IoHandler(JGOReports reports, JGOLogger logger) {
        this.reports = reports;
        this.logger = logger;
    }
}
