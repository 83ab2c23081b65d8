/*
 * Immutable value holding year, month and day ints. equals, hashCode and toString all use the
 * three fields. No range checks are made, so values such as month 13 are accepted.
 */
package app.util;

public final class JGODate {
    public final int day;
    public final int month;
    public final int year;

    /**
     * The parameters are in year, month, day order, while the fields are declared day first.
     */
    public JGODate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("JGODate(year=");
        sb.append(this.year);
        sb.append(", month=");
        sb.append(this.month);
        sb.append(", day=");
        sb.append(this.day);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGODate)) {
            return false;
        }
        JGODate jGODate = (JGODate) obj;
        if (this.year != jGODate.year) {
            return false;
        }
        if (this.month != jGODate.month) {
            return false;
        }
        if (this.day != jGODate.day) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The fields are combined as (year*31 + month)*31 + day. For example, year 10, month 2,
        // day 3 gives (310+2)*31+3 = 9675.
        return ((this.year * 31) + this.month) * 31 + this.day;
    }
}
