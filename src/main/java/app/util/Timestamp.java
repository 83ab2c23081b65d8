/*
 * Wraps a millisecond count as a comparable value. Ordering, equality and hashing all use millis
 * only, and toString prints just the number.
 */
package app.util;

public final class Timestamp implements Comparable<Timestamp> {
    public final long millis;

    public Timestamp(long millis) {
        this.millis = millis;
    }

    @Override
    public int compareTo(Timestamp timestamp) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timestamp, "other");
        // Comparing rather than subtracting avoids overflow, so Long.MIN_VALUE against 1 still
        // gives a negative result.
        return kotlin.jvm.internal.Intrinsics.compare(this.millis, timestamp.millis);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timestamp)) {
            return false;
        }
        return this.millis == ((Timestamp) obj).millis;
    }

    @Override
    public int hashCode() {
        long j = this.millis;
        // Folds the high 32 bits into the low 32 bits, the same way Long.hashCode does.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public String toString() {
        return String.valueOf(this.millis);
    }
}
