/*
 * Acts as the default uncaught-exception handler: it records a crash and then chains to the
 * handler installed before it. It logs the throwable as fatal and writes an APP_STOP report with
 * the message and an APP_CRASH report with the full stack trace. Next it saves the persistent
 * store and all settings. Only after that does it hand on to the previous handler, when one exists
 * and debugMode is off.
 */
package app.bridge;


import com.calreren.sdk.report.JGOReportEventType;
import com.calreren.sdk.report.JGOReports;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
  public final SdkDelegate owner;
  
  public final Thread.UncaughtExceptionHandler previousHandler;
  
  public CrashReporter(SdkDelegate owner, Thread.UncaughtExceptionHandler previousHandler) {
    this.owner = owner;
    this.previousHandler = previousHandler;
  }
  
  @Override
  public final void uncaughtException(Thread thread, Throwable throwable) {
    SdkDelegate sdkDelegate = this.owner;
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
    sdkDelegate.component.logger.reportFatal(throwable);
    JGOReports reports = sdkDelegate.component.reports;
    reports.logError(JGOReportEventType.APP_STOP, "exit application (crash) > " + throwable.getMessage());
    reports.logError(JGOReportEventType.APP_CRASH, kotlin.ExceptionsKt.stackTraceToString(throwable));
    sdkDelegate.component.persistentStoreLoader.saveState();
    sdkDelegate.component.settings.saveAll();
    // Hand the crash on to the previous handler only when the settings allow it.
    if (uncaughtExceptionHandler != null && !sdkDelegate.debugMode)
      uncaughtExceptionHandler.uncaughtException(thread, throwable); 
  }
}
