/*
 * Comparator with two shared instances selected by kind: kind 0 orders Formats through
 * BaseTrackSelection.a, and any other kind orders SlidingPercentile samples through
 * SlidingPercentile.a. Elements must match the instance's type, or the casts throw
 * ClassCastException.
 */
package track.selection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.util.SlidingPercentile;

import java.util.Comparator;

public final class TrackFormatComparator implements Comparator {
    public static final TrackFormatComparator PERCENTILE_ORDER = new TrackFormatComparator(1);
    public static final TrackFormatComparator FORMAT_ORDER = new TrackFormatComparator(0);
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return BaseTrackSelection.a((Format) obj, (Format) obj2);
            default:
                return SlidingPercentile.a((SlidingPercentile.Sample) obj, (SlidingPercentile.Sample) obj2);
        }
    }

    public TrackFormatComparator(int kind) {
        this.kind = kind;
    }
}
