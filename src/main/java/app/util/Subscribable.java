/*
 * Interface for a data source that registers an Observer of DataT and returns a Subscription.
 */
package app.util;

import com.calreren.sdk.util.Observer;

public interface Subscribable<DataT> {
    Subscription subscribe(Observer<DataT> observer);
}
