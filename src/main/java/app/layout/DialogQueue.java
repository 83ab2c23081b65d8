/*
 * Publishes each dialog request to the observers of queue, then suspends the caller until that
 * request is completed or cancelled.
 */
package app.layout;

import app.util.ObserverSet;
import kotlin.coroutines.Continuation;

public final class DialogQueue {
    public final ObserverSet<DialogRequest<?>> queue = new ObserverSet<>();

    public final <T> Object showAndAwait(DialogRequest<T> request, Continuation<? super T> continuation) {
        queue.emit(request);
        return request.result.await(continuation);
    }
}
