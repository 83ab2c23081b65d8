package app.alarm;

import android.os.SystemClock;

import app.bridge.TimeSource;

/**
 * Concrete implementation of {@link TimeSource} using the system clock and Android's SystemClock
 */
public final class WallClock implements TimeSource {

    @Override
    public long now() {
        // Wall-clock time can jump when the clock is changed. Use elapsedRealtime to measure
        // intervals.
        return System.currentTimeMillis();

    }

    @Override
    public long elapsedRealtime() {
        // Counts from boot, including time spent in deep sleep.
        return SystemClock.elapsedRealtime();
    }
}
