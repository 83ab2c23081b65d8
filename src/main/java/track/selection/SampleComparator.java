/*
 * Comparator with two shared instances selected by kind: kind 0 compares Integers through
 * DefaultTrackSelector.b, and any other kind compares SlidingPercentile samples through
 * SlidingPercentile.b.
 */
package track.selection;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.SlidingPercentile;

import java.util.Comparator;

public final class SampleComparator implements Comparator {
    public static final SampleComparator INTEGER_ORDER = new SampleComparator(0);
    public static final SampleComparator PERCENTILE_SAMPLE_ORDER = new SampleComparator(1);
    /**
     * Fixed at construction; elements of the wrong type for the kind throw ClassCastException in
     * compare.
     */
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return DefaultTrackSelector.b((Integer) obj, (Integer) obj2);
            default:
                return SlidingPercentile.b((SlidingPercentile.Sample) obj, (SlidingPercentile.Sample) obj2);
        }
    }

    public SampleComparator(int kind) {
        this.kind = kind;
    }
}
