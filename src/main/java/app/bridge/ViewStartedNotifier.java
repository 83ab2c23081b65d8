/*
 * Listener action that casts its argument to JGOAppCycleListener and calls onViewStarted; other
 * argument types throw ClassCastException.
 */
package app.bridge;

import app.events.ListenerAction;

import com.calreren.sdk.api.JGOAppCycleListener;

public final class ViewStartedNotifier implements ListenerAction {
  @Override
  public void attach(Object obj) {
    JGOAppCycleListener listener = (JGOAppCycleListener)obj;
    listener.onViewStarted();
  }
}
