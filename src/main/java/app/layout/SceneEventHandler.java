/*
 * Receives scene-level events: two coroutine handlers that take a Continuation and return Object,
 * plus synchronous handlers for tray models, overlay states, dialog requests and a busy flag.
 */
package app.layout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SceneEventHandler {
    Object handleAsync(final SystemBarsState p0, final Continuation<? super Unit> p1);

    Object handleAsyncAction(final MediaQueue.MediaItem p0, final Continuation<? super Unit> p1);

    void handleEvent(final TraySceneViewModel p0);

    void handleInput(final LoadingOverlayController.OverlayState p0);

    void handleResult(final DialogRequest<?> p0);

    void setBusy(final boolean p0);
}
