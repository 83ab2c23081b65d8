/*
 * A listener action that casts its argument to JGOAppCycleListener and calls onAllViewsStopped;
 * any other argument type throws ClassCastException.
 */
package app.bridge;

import app.events.ListenerAction;

import com.calreren.sdk.api.JGOAppCycleListener;

public final class AllViewsStoppedNotifier implements ListenerAction {
  @Override
  public void attach(Object obj) {
    JGOAppCycleListener listener = (JGOAppCycleListener)obj;
    listener.onAllViewsStopped();
  }
}
