/*
 * Runnable that captures everything needed for one media source event and, when run, passes it to
 * one of three static dispatch methods on the event dispatcher, chosen by an integer kind. Because
 * it is built ahead of time, the call happens later on whichever thread runs it.
 */
package exo.media.compat;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class EventDispatchRunnable implements Runnable {
    /**
     * Selects the dispatch: 0 and 1 each pick their own method, and any other value, including
     * negatives, falls through to the default branch.
     */
    public final int kind;
    public final LoadEventInfo loadEventInfo;
    public final MediaLoadData mediaLoadData;
    public final MediaSourceEventListener listener;
    public final MediaSourceEventListener.EventDispatcher dispatcher;

    public EventDispatchRunnable(MediaSourceEventListener.EventDispatcher dispatcher,
                          MediaSourceEventListener listener,
                          LoadEventInfo loadEventInfo,
                          MediaLoadData mediaLoadData,
                          int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.loadEventInfo = loadEventInfo;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher.c(dispatcher, listener, loadEventInfo, mediaLoadData);

                break;

            case 1:
                MediaSourceEventListener.EventDispatcher.f(dispatcher, listener, loadEventInfo, mediaLoadData);

                break;

            default:
                MediaSourceEventListener.EventDispatcher.e(dispatcher, listener, loadEventInfo, mediaLoadData);

                break;
        }
    }
}
