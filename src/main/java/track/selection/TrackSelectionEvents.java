/*
 * Static no-op versions of ExoTrackSelection callbacks: enable changes and enable and disable
 * events are ignored, and shouldCancelChunkLoad always returns false, so no chunk load is
 * cancelled through it.
 */
package track.selection;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

public final class TrackSelectionEvents {
    public static void onEnableChanged(ExoTrackSelection exoTrackSelection, boolean enabled) {
    }

    public static void onEnabled(ExoTrackSelection exoTrackSelection) {
    }

    public static void onDisabled(ExoTrackSelection exoTrackSelection) {
    }

    public static boolean shouldCancelChunkLoad(ExoTrackSelection exoTrackSelection, long positionUs, Chunk chunk, List list) {
        return false;
    }
}
