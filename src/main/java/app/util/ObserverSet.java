package app.util;

import com.calreren.sdk.util.Observer;
import com.calreren.sdk.util.AddObserver;
import com.calreren.sdk.util.ObserverSubscription;

import java.util.Iterator;
import java.util.Set;

/**
 * A set of observers. Whenever "emit" is called, it will
 * pass the data to all of its observers.
 * This is a basic implementation of an observable
 */
public class ObserverSet<DataT> implements Subscribable<DataT> {
    public final ObserverRegistry<Observer<DataT>> observers = new ObserverRegistry<>();

    @Override
    public Subscription subscribe(final Observer<DataT> observer) {
        // updates the observer set to include the new observer
        final AddObserver addObserver = new AddObserver(observer);
        ((java.util.concurrent.atomic.AtomicReference) observers.observers).updateAndGet(set -> addObserver.invoke((Set) set));
        return new ObserverSubscription((ObserverRegistry) observers, observer);
    }

    /**
     * Calls each current observer synchronously on the calling thread, without a lock. With no
     * observers the value is dropped; BufferedObservable overrides this to keep it.
     */
    public void emit(DataT data) {
        Set currentObservers = (Set) observers.observers.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentObservers, "observerRef.get()");
        Iterator<Observer<DataT>> iterator = currentObservers.iterator();

        while (iterator.hasNext()) {
            Observer observer = iterator.next();
            observer.observe(data);
        }
    }

}
