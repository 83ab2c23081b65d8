/*
 * Pairs a JGODate with a JGOTime, and the constructor rejects a null for either. Equality, hashing
 * and printing delegate to those two parts.
 */
package app.util;

public final class JGODateTime {

    public final JGODate date;
    public final JGOTime time;

    public JGODateTime(JGODate date, JGOTime time) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "date");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(time, "time");
        this.date = date;
        this.time = time;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("JGODateTime(date=");
        sb.append(this.date);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JGODateTime)) {
            return false;
        }
        JGODateTime jGODateTime = (JGODateTime) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.date, jGODateTime.date)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.time, jGODateTime.time)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is date.hashCode()*31 + time.hashCode(). There is no null branch because the
        // constructor guarantees both parts are non-null.
        return this.time.hashCode() + (this.date.hashCode() * 31);
    }
}
