/*
 * Immutable time-of-day value of hour, minute, second and millisecond, with value equality over
 * all four fields, a matching hash and a few shared constants.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class JGOTime {
    public final int hour;
    public final int minute;
    public final int second;
    public final int millisecond;

    /**
     * Stores the four values as given with no range check, so hour 25 or a negative minute is
     * accepted.
     */
    public JGOTime(int hour, int minute, int second, int millisecond) {
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.millisecond = millisecond;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JGOTime)) return false;
        JGOTime t2 = (JGOTime) other;
        if (this.hour != t2.hour) return false;
        if (this.minute != t2.minute) return false;
        if (this.second != t2.second) return false;
        return this.millisecond == t2.millisecond;
    }

    /**
     * Folds the fields in order with multiplier 31, so JGOTime(1, 2, 0, 0) hashes to
     * ((1*31+2)*31+0)*31+0 = 31713; equal objects get equal hashes because equals compares the
     * same four fields.
     */
    public int hashCode() {
        int result = this.hour;
        result = result * 31 + this.minute;
        result = result * 31 + this.second;
        result = result * 31 + this.millisecond;
        return result;
    }

    public String toString() {
        return "JGOTime(hour=" + this.hour + ", minute=" + this.minute + ", second=" + this.second + ", millisecond=" + this.millisecond + ')';
    }

    public static final class CompanionHolder {
        public CompanionHolder(DefaultConstructorMarker marker) {
        }
    }

    public static final CompanionHolder Companion = new CompanionHolder(null);

    public static final JGOTime MIDNIGHT = new JGOTime(0, 0, 0, 0);
    public static final JGOTime NOON = new JGOTime(12, 0, 0, 0);
    /**
     * Millisecond is 0, so this is not equal to 23:59:59.999.
     */
    public static final JGOTime END_OF_DAY = new JGOTime(23, 59, 59, 0);
}
