/*
 * Deprecated adapters over a media source factory: one builds a source from a bare URI, and the
 * other accepts stream keys but returns the same factory unchanged.
 */
package exo.media.compat;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;

import java.util.List;

public final class MediaSourceFactoryHelper {
    @Deprecated
    public static MediaSource createFromUri(MediaSourceFactory instance, Uri uri) {
        // The URI is first wrapped in a MediaItem, which is the argument createMediaSource takes
        // here.
        MediaItem item = MediaItem.fromUri(uri);
        return instance.createMediaSource(item);
    }

    @Deprecated
    public static MediaSourceFactory withStreamKeys(MediaSourceFactory instance, List streamKeys) {
        return instance;
    }
}
