/*
 * Ignores both the period and the track selections and always returns the shared immutable empty
 * list.
 */
package exo.media.compat;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public final class MediaPeriodHelper {
    public static List emptyStreamKeys(MediaPeriod instance, List trackSelectionArray) {
        return Collections.emptyList();
    }
}
