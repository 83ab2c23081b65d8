/*
 * Holds the set of app-cycle listener actions and lets observers subscribe to it. subscribe
 * delegates straight to the public listeners set, through which other code publishes actions.
 */
package app.bridge;

import app.events.ListenerAction;
import app.util.ObserverSet;
import app.util.Subscribable;
import app.util.Subscription;

import com.calreren.sdk.api.JGOAppCycleListener;
import com.calreren.sdk.util.Observer;

public final class AppCycleEvents implements Subscribable<ListenerAction<JGOAppCycleListener>> {
  public final ObserverSet<ListenerAction<JGOAppCycleListener>> listeners = new ObserverSet<>();
  
  @Override
  public Subscription subscribe(Observer<ListenerAction<JGOAppCycleListener>> observer) {
    return this.listeners.subscribe(observer);
  }
}
