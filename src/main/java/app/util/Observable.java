package app.util;

public interface Observable<ObserverT> extends app.events.ListenerAction<ObserverT> {
    /**
     * Registers observer; nothing on this interface detaches it.
     */
    void attach(ObserverT observer);
}
