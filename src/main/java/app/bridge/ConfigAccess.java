/*
 * Contract for formatting values and working with timestamps. Its methods take pattern, time-zone
 * and Locale2 arguments and move values between Number, String, Timestamp and JGODateTime.
 * listEntries returns Locale2 values. AndroidServiceFactory serves it through its formatter.
 */
package app.bridge;

import app.util.JGODateTime;
import app.util.Timestamp;

import java.util.List;

public interface ConfigAccess {
    public abstract String formatValue(Number number, String pattern, Locale2 locale);

    public abstract Timestamp lookupValue(String text, String pattern, Locale2 locale);

    public abstract JGODateTime wrapValue(Timestamp timestamp, String timeZone);

    public abstract Timestamp updateValue(Timestamp timestamp, String value, String unit);

    public abstract String renderValue(Timestamp timestamp, String pattern, String timeZone, Locale2 locale);

    public abstract List<Locale2> listEntries();

    public abstract String formatNumber(Number number, Locale2 locale);

    public abstract Timestamp unwrapValue(JGODateTime dateTime, String timeZone);
}
