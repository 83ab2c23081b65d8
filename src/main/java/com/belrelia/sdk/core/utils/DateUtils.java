package com.belrelia.sdk.core.utils;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * This class is no longer supported.
 */
@Deprecated
public class DateUtils {
	
	private static final String UTC = "UTC";

	private static final String dateTimePattern = "yyyy-MM-dd'T'HH:mm:ss";
	/**
	 * Uses the device locale and time zone, unlike dateFormat(), which is pinned to US and UTC.
	 */
	private static final DateFormat dateFormat = new SimpleDateFormat(dateTimePattern, Locale.getDefault());
	
	/**
	 * Creates a new instance of SimpleDateFormat in the US Locale and in UTC
	 * @param pattern The date format pattern
	 */
	public static SimpleDateFormat dateFormat(String pattern) {
		// The US locale keeps digits and month names fixed whatever the device locale.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
		sdf.setTimeZone(TimeZone.getTimeZone(UTC));
		return sdf;
	}
	
	/**
	 * Returns the name of the current timezone.
	 * @param style The style of the timezone name. Valid styles are {@link TimeZone#LONG}, {@link TimeZone#SHORT}. Default is {@link TimeZone#SHORT}
	 * @return name of current timezone
	 */
	public static String getCurrentTimezoneName(Integer style) {
		Date now = new Date();
		TimeZone cal = Calendar.getInstance().getTimeZone();
		// Picks the daylight name while daylight time is in effect, such as EDT rather than EST. A
		// null style means SHORT.
		return cal.getDisplayName(cal.inDaylightTime(now), style == null ? TimeZone.SHORT : style);
	}
	
	/**
	 * Returns the string in the current date and time in UTC with the format: yyyy-MM-dd'T'HH:mm:ss
	 * @return current date and time in UTC with format yyyy-MM-dd'T'HH:mm:ss as a string
	 */
	public static String getCurrentUTCDateTimeString() {
		// Always rendered in UTC, whatever the device zone.
		return stringFromDate(dateTimePattern, Calendar.getInstance(TimeZone.getTimeZone(UTC)).getTime());
	}
	
	public static float getEpochTimestamp() {
		// Integer division truncates to whole seconds before the widening to float. For example,
		// 1500 ms gives 1.0.
		return System.currentTimeMillis() / 1000L;
	}

	/**
	 * Returns the Flash Seats timezone ID for the current timezone.
	 * @return 0 if unknown, otherwise 1 = AST, 2 = EST, 4 = CST, 5 = MST, 7 = PST, 8 = AKST, 9 = HST, 10 = NST
	 */
	public static int getFlashSeatsCurrentTimezoneId() {
		// Standard and daylight abbreviations share one ID, so EST and EDT both give 2. The map is
		// rebuilt on every call.
		Map<String, Integer> timeZoneFSId= new HashMap<String, Integer>() {
			{
				put("AST", 1);
				put("ADT", 1);
				put("EST", 2);
				put("EDT", 2);
				put("CST", 4);
				put("CDT", 4);
				put("MST", 5);
				put("MDT", 5);
				put("PST", 7);
				put("PDT", 7);
				put("AKST", 8);
				put("AKDT", 8);
				put("HST", 9);
				put("NST", 10);
				put("NDT", 10);
			}
		};
		// Short names depend on the device locale. A name missing from the map, such as GMT, gives
		// 0.
		String timezoneId = getCurrentTimezoneName(TimeZone.SHORT);
		if (timeZoneFSId.get(timezoneId) != null) {
			return timeZoneFSId.get(timezoneId);
		} else
			return 0;
	}
	
	/**
	 * Get the number of ticks since 0001-01-01T00:00:00 for the current Date. This is a .NET thing.
	 */
	public static long getTicksForCurrentDate() {
		// Same formula as BarcodeGenerator: 100 ns ticks, 10,000 per millisecond.
		return 621_355_968_000_000_000L + System.currentTimeMillis() * 10_000;
	}

	public static String getTrimmedTimeZone(String timeZone) {
    	// Initials of space-separated words, so "Eastern Standard Time" gives "EST". Empty pieces
    	// from repeated spaces are skipped. timeZone must not be null.
    	String[] timezoneName = timeZone.split(" ");
		String timezoneLabel = "";
		for (String s : timezoneName) {
			if (s.length() > 0)
				timezoneLabel += s.charAt(0);
		}
		return timezoneLabel;
	}
	
	/**
	 * Compares two dates for equality, ignoring the time of day.
	 * @param date1 The first date. Cannot be null.
	 * @param date2 The second date. Cannot be null.
	 * @return true if both dates are in the same day, false otherwise
	 */
	public static boolean isSameDay(Date date1, Date date2) {
		if (date1 == null || date2 == null) {
			throw new IllegalArgumentException("The dates must not be null");
		}
		// Both calendars use the device time zone, so the day boundary is local.
		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(date1);
		Calendar cal2 = Calendar.getInstance();
		cal2.setTime(date2);
		return isSameDay(cal1, cal2);
	}
	
	public static boolean isTimezoneAbbreviation(String timezone) {
    	// Treated as an abbreviation when it has at most 5 characters and is already upper case,
    	// such as "AKDT".
    	return timezone.length() <= 5 && timezone.equals(timezone.toUpperCase());
	}
	
	public static boolean isToday(Date date) {
		// Compares against now in the device time zone.
		return isSameDay(date, Calendar.getInstance().getTime());
	}
	
	public static String preFormatDate(Date date) {
		// Output has no zone suffix and uses the device time zone.
		synchronized (dateFormat) {
			return dateFormat.format(date);
		}
	}

	/**
	 * Retrieves a Date from a string formatted with the Microsoft JSON Date format.
	 * @param jsonDate the JSON Date format, like this /Date(1375747400000)/
	 * @return Date from the MSFT String, or null if it doesn't match the format
	 */
	public static Date parseFlashSeatsDate(String jsonDate) {
		Date eventStartDate = null;
		long value = 0;
		long offset = 0;
		boolean ticksSignal = false;
		String timeZone = "";

		// Captures the digits and signs after "(", such as "1375747400000+0200" from
		// /Date(1375747400000+0200)/.
		Pattern p = Pattern.compile("\\(([\\d+-]+)");
		Matcher m = p.matcher(jsonDate);

		// With no match the result stays null.
		if ( m.find()) {
			String[] timeZoneString;
			//Get the value and time zone String
			timeZone = m.group(1);

			//Determine offset sign and time zone
			if(timeZone.contains("+")){
				// A "+" marks a positive offset. A value with no sign is handled the same way,
				// with offset 0.
				timeZoneString = timeZone.split("\\+");
				ticksSignal = true;
			}else if (timeZone.lastIndexOf("-") > 0){
				int sign = timeZone.lastIndexOf("-");
				timeZoneString = new String[]{timeZone.substring(0, sign), timeZone.substring(sign + 1)};
			}else{
				timeZoneString = new String[]{timeZone};
				ticksSignal = true;
			}

			//Get value in milliseconds
			value = Long.parseLong(timeZoneString[0]);

			//Calculate offset
			if(timeZoneString.length > 1){
				// Only the first two offset digits count, as whole hours, and minutes are dropped.
				// So "0530" adds 5 h, which is 18,000,000 ms.
				offset = Long.parseLong(timeZoneString[1].substring(0,2)) * 60 * 60 * 1000;
			}

			//Add or subtract offset depending on the signal
			if(ticksSignal){
				// +0200 adds 7,200,000 ms to the value and -0200 subtracts the same amount.
				value = value + offset;
			}else{
				value = value - offset;
			}

			eventStartDate = new Date(value);
		}

		return eventStartDate;
	}
	
	/**
	 * Formats a date as a string using the specified pattern in UTC.
	 *
	 * @param dateFormat The format of the date you want to have as a String
	 * @param d The date
	 * @return the formatted date, or an empty String if the date is null
	 */
    public static String stringFromDate(String dateFormat, Date d) {
        if (d == null) {
            return "";
        }
        // A new formatter on each call, in the US locale and UTC, so the output does not depend on
        // device settings.
        SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.US);
		df.setTimeZone(TimeZone.getTimeZone(UTC));
		return df.format(d);
	}
	
	/**
	 * Compares two calendars for equality, ignoring the time of day.
	 * @param cal1 The first calendar. Cannot be null.
	 * @param cal2 The second calendar. Cannot be null.
	 * @return true if both calendars are in the same day, false otherwise
	 */
	public static boolean isSameDay(Calendar cal1, Calendar cal2) {
		if (cal1 == null || cal2 == null) {
			throw new IllegalArgumentException("The dates must not be null");
		}
	    // ERA is compared as well, so the same year number BC and AD does not match.
	    return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
	            cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
	            cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
	}
	
}
