package app.events;

import app.util.Observable;

/**
 * An event for listeners of one kind: attaching it to a listener calls that listener's callback.
 * The app's life-cycle events are of this type.
 */
public interface ListenerAction<ListenerT> extends Observable<ListenerT> {
}
