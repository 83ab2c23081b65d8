/*
 * Tracks failed server responses to decide whether a request may be sent now. updateBackoff takes
 * each HTTP status code: 2xx, 401 and 404 clear the failure count, while any other code raises it
 * and moves nextAttemptTime forward. canRequest compares the clock's current reading with that
 * time, and both methods synchronize on the instance.
 */
package net.torbeto;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import oa.h_2;

public class RetryBackoff {
    public static final long DEFAULT_DELAY_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_DELAY_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public final h_2 clock = h_2.c();
    public int failureCount;
    public long nextAttemptTime;

    public synchronized boolean canRequest() {
        // With zero failures the stored time is ignored, so a reset allows requests again at once.
        return this.failureCount == 0 || this.clock.a() > this.nextAttemptTime;
    }

    public synchronized void updateBackoff(int statusCode) {
        boolean retryable = true;
        // 2xx, 401 and 404 reset the failure count; every other status backs off
        if ((statusCode < 200 || statusCode >= 300) && statusCode != 401 && statusCode != 404) {
            this.failureCount++;
            long delay;
            synchronized (this) {
                // Only 429 and 5xx count as retryable; any other failing code, e.g. 400, waits
                // DEFAULT_DELAY_MILLIS.
                if (statusCode != 429 && (statusCode < 500 || statusCode >= 600)) {
                    retryable = false;
                }

                if (!retryable) {
                    delay = DEFAULT_DELAY_MILLIS;
                } else {
                    double power = Math.pow(2.0, this.failureCount);
                    Objects.requireNonNull(this.clock);
                    // e.g. on the third failure: 2^3 = 8 ms plus 0 to 999 ms of random jitter,
                    // capped at MAX_DELAY_MILLIS.
                    delay = (long) Math.min(power + (long) (Math.random() * 1000.0), MAX_DELAY_MILLIS);
                }
            }

            this.nextAttemptTime = this.clock.a() + delay;
        } else {
            synchronized (this) {
                this.failureCount = 0;
            }
        }
    }
}
