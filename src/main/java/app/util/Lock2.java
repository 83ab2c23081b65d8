/*
 * Minimal lock contract. BufferedObservable pairs each lock() call with an unlock() in a finally
 * block.
 */
package app.util;

public interface Lock2 {
    void lock();

    void unlock();
}
