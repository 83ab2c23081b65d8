package app.util;

import kotlinx.coroutines.Job;

public interface Scheduler {
    Lock2 getState();

    Job stop();

    boolean isRunning();

    Job start();

    /**
     * Delayed variant of start; the delay is in milliseconds.
     */
    Job startAfter(int delayMillis);
}
