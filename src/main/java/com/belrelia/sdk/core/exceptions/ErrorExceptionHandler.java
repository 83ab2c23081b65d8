/*
 * Uncaught-exception handler that captures whatever default handler exists at construction. It
 * forwards each uncaught exception to that handler, or exits the process with status -1 when there
 * was none.
 */
package com.belrelia.sdk.core.exceptions;

@Deprecated
public class ErrorExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;

    public ErrorExceptionHandler() {
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(t, e);
        } else {
            System.exit(-1);
        }
    }

}
