package app.core;

import app.util.Scheduler;

/**
 * The clock the scene's repeating timers share; it runs them on the given scheduler.
 */
public final class RepeatTimer {
    public final Scheduler scheduler;

    public RepeatTimer(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
