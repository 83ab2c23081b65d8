/*
 * Sends logged errors to Bugsnag. Each observed value is cast to JGOLogger.ReportedError, and its
 * severity is mapped to a Bugsnag Severity. The throwable then goes to Client.notify with an
 * ErrorReportCallback that carries that severity, the property and the application, so the event
 * can be tagged before sending.
 */
package app.reporting;

import com.bugsnag.android.Client;
import com.bugsnag.android.Severity;
import com.calreren.app.JGOApplication;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.property.JGOProperty;
import com.calreren.sdk.util.Observer;

import kotlin.NoWhenBranchMatchedException;

public final class ErrorObserver implements Observer {
    public final JGOApplication application;
    public final JGOProperty property;
    public final Client client;

    public ErrorObserver(Client client, JGOProperty jGOProperty, JGOApplication jGOApplication) {
        this.client = client;
        this.property = jGOProperty;
        this.application = jGOApplication;
    }

    @Override // com.calreren.sdk.util.Observer
    public final void observe(Object obj) {
        JGOLogger.ReportedError reportedError = (JGOLogger.ReportedError) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportedError, "data");
        // Content errors are not reported; the others are sent one level lower
        Severity severity;
        switch (reportedError.severity) {
            case FATAL:
                severity = Severity.ERROR;
                break;
            case ERROR:
                severity = Severity.WARNING;
                break;
            case DEBUG:
                severity = Severity.INFO;
                break;
            case CONTENT:
                // Returning here means notify is never called, so no event and no callback are
                // created.
                return;
            default:
                // A severity outside the four handled cases throws NoWhenBranchMatchedException
                // instead of being reported.
                throw new NoWhenBranchMatchedException();
        }
        // A new callback is built for each error so the event carries the severity chosen above.
        this.client.notify(reportedError.throwable, new ErrorReportCallback(severity, this.property, this.application));
    }
}
