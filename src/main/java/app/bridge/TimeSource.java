/*
 * Supplies the current time and an elapsed clock; BackgroundResume divides elapsedRealtime
 * differences by 1000.
 */
package app.bridge;

public interface TimeSource {

    public long now();

    public long elapsedRealtime();
}
