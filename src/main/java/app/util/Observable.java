/*
 * Interface for a source that accepts observers of type ObserverT through attach.
 */
package app.util;

public interface Observable<ObserverT> {
    void attach(ObserverT observer);
}
