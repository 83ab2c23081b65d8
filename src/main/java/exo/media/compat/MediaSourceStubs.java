/*
 * Gives fixed answers for any media source without reading it: a null manifest, seekable always
 * true and a null timeline, so callers must cope with null.
 */
package exo.media.compat;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public final class MediaSourceStubs {
    @Deprecated
    public static Object getManifest(MediaSource instance) {
        return null;
    }

    public static boolean isSeekable(MediaSource instance) {
        return true;
    }
    
    public static Timeline getTimeline(MediaSource instance) {
        return null;
    }
}
