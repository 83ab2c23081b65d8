package app.bridge;

import app.util.JGODateTime;
import app.util.Timestamp;

import java.util.List;

/**
 * Locale-aware number and date formatting and parsing, timestamp adjustment, and conversion
 * between timestamps and date-times in a named time zone.
 */
public interface ConfigAccess {
    public abstract String formatNumber(Number number, String pattern, Locale2 locale);

    public abstract Timestamp parseDate(String text, String pattern, Locale2 locale);

    public abstract JGODateTime toDateTime(Timestamp timestamp, String timeZone);

    public abstract Timestamp adjustTimestamp(Timestamp timestamp, String value, String unit);

    public abstract String formatDate(Timestamp timestamp, String pattern, String timeZone, Locale2 locale);

    public abstract List<Locale2> getLocales();

    public abstract String formatDecimal(Number number, Locale2 locale);

    public abstract Timestamp toTimestamp(JGODateTime dateTime, String timeZone);
}
