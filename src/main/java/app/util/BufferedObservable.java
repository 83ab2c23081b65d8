/*
 * Extends ObserverSet so that values emitted while no observer is registered are queued in buffer
 * instead of being dropped. The next subscriber receives them. Reading the observer set and
 * changing the buffer both happen between lock() and unlock() on the shared Lock2. Observer
 * callbacks run only after the lock is released.
 */
package app.util;

import com.calreren.sdk.util.Observer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Same as ObserverSet, except that it buffers any values emitted while it
 * has no subscribers and hands them to the next subscriber.
 */
public class BufferedObservable<DataT> extends ObserverSet<DataT> {
    public final Lock2 lock;
    public final List<DataT> buffer;

    public BufferedObservable(Lock2 lock) {
        super();
        this.lock = (Lock2) lock;
        this.buffer = new ArrayList<DataT>();
    }

    @Override
    public Subscription subscribe(Observer<DataT> observer){
        // The observer is registered before the buffer is drained, so any later emit goes straight
        // to the observers rather than into the buffer.
        Subscription result = super.subscribe(observer);

        List<DataT> bufferedValues;
        Lock2 lock = this.lock;
        lock.lock();
        try {
            // The buffer is copied and then cleared under the lock, so only one subscriber replays
            // each buffered value.
            bufferedValues = kotlin.collections.CollectionsKt.toList(buffer);
            buffer.clear();
        } finally {
            lock.unlock();
        }

        for (DataT value : bufferedValues) {
            observer.observe(value);
        }
        return result;
    }

    @Override
    public void emit(DataT data) {
        Set<Observer<DataT>> observers;
        lock.lock();
        try {
            observers = (Set<Observer<DataT>>) this.observers.observers.get();
            // The emptiness check and the buffering happen in one critical section, so a
            // concurrent subscribe drains either none or all of the value.
            if (observers.isEmpty()) {
                buffer.add(data);
                return;
            }
        } finally {
            lock.unlock();
        }
        for (Observer<DataT> observer : observers) {
            observer.observe(data);
        }
    }
}
