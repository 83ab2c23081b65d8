package app.util;

import kotlinx.coroutines.CoroutineDispatcher;

public interface Scheduler {
    Lock2 getState();

    CoroutineDispatcher stop();

    boolean isRunning();

    CoroutineDispatcher start();

    /**
     * A new dispatcher on its own pool of the given number of threads.
     */
    CoroutineDispatcher startAfter(int delayMillis);
}
