package app.util;

public final class JGODateTime {

    public final JGODate date;
    public final JGOTime time;

    /**
     * Both parts are required. The hash is date hash*31 plus time hash, consistent with equals on
     * both fields.
     */
    public JGODateTime(JGODate date, JGOTime time) {
        af.r_2.e(date, "date");
        af.r_2.e(time, "time");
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
        if (!af.r_2.a(this.date, jGODateTime.date)) {
            return false;
        }
        if (!af.r_2.a(this.time, jGODateTime.time)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.time.hashCode() + (this.date.hashCode() * 31);
    }
}
