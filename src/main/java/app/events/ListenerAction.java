package app.events;

/**
 * An event for listeners of one kind: applying it to a listener calls that listener's callback.
 */
public interface ListenerAction<ListenerT> {
    void attach(ListenerT listener);
}
