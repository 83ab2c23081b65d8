/*
 * Static helpers that take a listener, window index, period id and event data for load start,
 * completion, cancellation, error, upstream discard and downstream format change. Every body is
 * empty, so no argument is read and no listener is notified, and any call, even with null
 * arguments, returns at once without effect.
 */
package exo.media.compat;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public final class MediaSourceEventHelper {
    public static void dispatchLoadStarted(final MediaSourceEventListener listener, final int windowIndex,
                                           final MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventData,
                                           final MediaLoadData mediaLoadData) {

    }

    public static void dispatchLoadCompleted(final MediaSourceEventListener listener, final int windowIndex,
                                             final MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventData,
                                             final MediaLoadData mediaLoadData) {

    }

    public static void dispatchLoadCanceled(final MediaSourceEventListener listener, final int windowIndex,
                                            final MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventData,
                                            final MediaLoadData mediaLoadData) {

    }

    /**
     * Besides the common arguments, this one also accepts the IOException and the wasCanceled
     * flag, which are likewise left unread.
     */
    public static void dispatchLoadError(final MediaSourceEventListener listener, final int windowIndex,
                                         final MediaSource.MediaPeriodId mediaPeriodId, final LoadEventInfo loadEventData,
                                         final MediaLoadData mediaLoadData, final IOException error, final boolean wasCanceled) {

    }

    /**
     * Unlike the four load helpers, the discard and format-change helpers take no LoadEventInfo,
     * only the media load data.
     */
    public static void dispatchUpstreamDiscarded(final MediaSourceEventListener listener, final int windowIndex,
                                                 final MediaSource.MediaPeriodId mediaPeriodId, final MediaLoadData mediaLoadData) {

    }

    public static void dispatchDownstreamFormatChanged(final MediaSourceEventListener listener, final int windowIndex,
                                                       final MediaSource.MediaPeriodId mediaPeriodId, final MediaLoadData mediaLoadData) {

    }
}
