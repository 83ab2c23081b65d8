/*
 * Holds an ordered queue of media items. Each item has a non-null path and a flag for whether
 * playback controls are shown. Items are plain values: equal when both the path and the flag
 * match, with a hash built from the same two fields.
 */
package app.layout;

import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.util.MutableBlockingQueueFlow;

/** Used to queue media for presentation. */
public final class MediaQueue {
    public static final class MediaItem {
        public final String path;
        public final boolean controls;

        public MediaItem(String path, boolean controls) {
            // Rejecting a null path here lets hashCode call path.hashCode without a null check.
            Intrinsics.checkNotNullParameter(path, "path");
            this.path = path;
            this.controls = controls;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MediaItem)) {
                return false;
            }
            MediaItem it = (MediaItem)other;
            return Intrinsics.areEqual(this.path, it.path) && this.controls == it.controls;
        }

        @Override
        public int hashCode() {
            // Combines the path hash times 31 with 1 or 0 for the controls flag, so two items that
            // are equal under equals hash the same.
            return path.hashCode() * 31 + (controls ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Item(path=" + path + ", controls=" + controls + ')';
        }
    }

    /** The queued media items, in order. */
    public final MutableBlockingQueueFlow<MediaItem> items = new MutableBlockingQueueFlow<>();
}
