/*
 * Implements ConfigAccess on Android: it parses and renders timestamps with PHP-style date
 * letters, shifts timestamps by ISO-8601 periods inside a zone, formats numbers and currency, and
 * lists the device's configured locales. Parsing translates the letters into a SimpleDateFormat
 * pattern. Rendering walks the format itself, reading fields from a GregorianCalendar set to the
 * requested zone and passing locale-dependent text to the format helper. Unparseable text and
 * unknown zones are sent to reportContentError instead of being thrown.
 */
package app.bridge

import android.content.Context
import androidx.core.os.ConfigurationCompat
import app.interop.reportContentError
import app.interop.epochMillisToDateTime
import app.interop.dateTimeToEpochMillis
import java.text.DateFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.Period
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import app.util.JGODateTime
import app.util.Timestamp
import app.util.format
import app.util.parseZone

class PlatformFormatter(
    private val context: Context,
    private val settings: TimeSource,
) : ConfigAccess {
    override fun formatValue(value: Number, format: String, locale: Locale2): String {
        // The locale decides symbol placement, separators and decimals, while the currency is
        // always US dollars; for example, 1234.5 in a US English locale gives $1,234.50.
        val numberFormat = NumberFormat.getCurrencyInstance(locale.toLocale())
        numberFormat.currency = Currency.getInstance("USD")
        return numberFormat.format(value)
    }

    override fun lookupValue(
        objToString: String,
        format: String,
        locale: Locale2,
    ): Timestamp? {
        val javaLocale = locale.toLocale()
        var ret: Timestamp? = null
        // Returns null when either string is empty or the text does not parse; a ParseException is
        // reported, not thrown.
        if (objToString.isNotEmpty() && format.isNotEmpty()) {
            // Each PHP letter becomes its SimpleDateFormat equivalent, so "d/m/Y H:i" becomes
            // "dd/MM/yyyy HH:mm"; letters with no mapping and all other characters are copied
            // unchanged.
            val f2j = if (format.isEmpty()) null else buildString {
                for (c in format.toCharArray()) {
                    when (c) {
                        'd' -> append("dd")
                        'j' -> append("d")
                        'm' -> append("MM")
                        'n' -> append("M")
                        'Y' -> append("yyyy")
                        'y' -> append("yy")
                        'a' -> append("a")
                        'A' -> append("a")
                        'g' -> append("h")
                        'G' -> append("H")
                        'h' -> append("hh")
                        'H' -> append("HH")
                        'i' -> append("mm")
                        's' -> append("ss")
                        'D' -> append("EEE")
                        'l' -> append("E")
                        'F' -> append("MMMM")
                        'M' -> append("MMM")
                        'v' -> append("SSS")
                        'e' -> append("z")
                        'O' -> append("Z")
                        'P' -> append("XXX")
                        'T' -> append("z")
                        'N', 'S', 'w', 'z', 'W', 't', 'L', 'o', 'B', 'u', 'I', 'Z', 'c', 'r', 'U' -> append(c)
                        else -> append(c)
                    }
                }
            }
            if (!f2j.isNullOrEmpty()) {
                // The parser uses the JVM default time zone unless the text carries a zone matched
                // by an e, O, P or T field.
                val sdf = SimpleDateFormat(f2j, javaLocale)
                try {
                    val d = sdf.parse(objToString)
                    if (d != null) {
                        ret = Timestamp(d.time)
                    }
                } catch (ex: ParseException) {
                    reportContentError(ex)
                }
            }
        }
        return ret
    }

    override fun wrapValue(instant: Timestamp, zone: String): JGODateTime =
        instant.epochMillisToDateTime(parseZone(zone))

    override fun updateValue(instant: Timestamp, duration: String, zone: String): Timestamp {
        // Accepts ISO-8601 date periods such as P1M or P2W3D; an unparseable string returns the
        // instant unchanged.
        val period = try {
            Period.parse(duration)
        } catch (e: DateTimeParseException) {
            return instant
        }
        // Adding in the zone keeps local wall-clock time, so P1D across a daylight-saving change
        // moves 23 or 25 hours, and P1M from the 31st lands on the next month's last day.
        val updated = Instant.ofEpochMilli(instant.millis)
            .atZone(parseZone(zone))
            .plus(period)
        return Timestamp(updated.toInstant().toEpochMilli())
    }

    override fun renderValue(
        instant: Timestamp,
        phpDateFormat: String,
        zone: String?,
        locale: Locale2
    ): String {
        val javaLocale = locale.toLocale()
        val date = Date(instant.millis)
        // TimeZone.getTimeZone returns GMT for an unknown ID, so a GMT result is treated as
        // unknown and reported unless the caller passed utc in any case.
        var tz: TimeZone? = null
        if (zone != null) {
            tz = TimeZone.getTimeZone(zone)
            if (tz != null) {
                if ("GMT" == tz.id) {
                    if (!zone.equals("utc", ignoreCase = true)) {
                        tz = null
                        reportContentError(RuntimeException("Couldn't find timezone: '$zone'"))
                    }
                }
            }
        }
        val cal: GregorianCalendar
        if (tz == null) {
            cal = GregorianCalendar()
            tz = cal.timeZone
        } else {
            cal = GregorianCalendar(tz)
        }
        cal.time = date
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, giving 0 to 6 with Sunday as 0;
        // MONTH is zero-based, hence the +1.
        val weekday = cal[Calendar.DAY_OF_WEEK] - 1
        val year = cal[Calendar.YEAR]
        val month = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]
        val hours = cal[Calendar.HOUR_OF_DAY]
        val minutes = cal[Calendar.MINUTE]
        val seconds = cal[Calendar.SECOND]
        val millis = cal[Calendar.MILLISECOND]
        // An empty format in a non-English locale returns the locale's long date with short time
        // at once; English falls back to "F j, Y, g:i a", meaning full month name, day, four-digit
        // year and 12-hour time with lowercase am or pm.
        val format2 = if (phpDateFormat.isEmpty()) {
            if (!"en".equals(javaLocale.language, ignoreCase = true)) {
                val df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, javaLocale)
                df.timeZone = tz
                return df.format(date)
            }
            "F j, Y, g:i a"
        } else phpDateFormat
        return buildString {
            var i = 0
            val count = format2.length
            // Each character is handled on its own with no escaping; characters not matched below
            // are copied as they are.
            while (i < count) {
                val c = format2[i]
                i++
                when (c) {
                    // Day
                    'd' -> append(day.toString().padStart(2, '0'))
                    'D' -> append(javaLocale.format(date, tz, "EEE"))
                    'j' -> append(day.toString())
                    'l' -> append(javaLocale.format(date, tz, "EEEE"))
                    'N' -> append(if (weekday == 0) 7 else weekday)
                    'S' -> {
                        // The suffix is written only for English, and other languages get nothing.
                        // Day 22 has last digit 2 and is not 12, so it gives nd, while 11, 12 and
                        // 13 all take th.
                        if (locale.language == "en") {
                            val lastDigit = day % 10
                            append(
                                if (lastDigit == 1 && day != 11) {
                                    "st"
                                } else if (lastDigit == 2 && day != 12) {
                                    "nd"
                                } else if (lastDigit == 3 && day != 13) {
                                    "rd"
                                } else {
                                    "th"
                                }
                            )
                        }
                    }
                    'w' -> append(weekday)
                    'z' -> append(cal[Calendar.DAY_OF_YEAR] - 1)
                    'W' -> {
                        // A separate Calendar with weeks starting Monday, and week 1 holding at
                        // least four days, yields the ISO week number.
                        val cal2 = Calendar.getInstance()
                        cal2.timeInMillis = instant.millis
                        cal2.minimalDaysInFirstWeek = 4 // ISO standard
                        cal2.firstDayOfWeek = Calendar.MONDAY // ISO standard
                        append(cal2[Calendar.WEEK_OF_YEAR])
                    }
                    // Month
                    'F' -> append(javaLocale.format(date, tz, "MMMM"))
                    'm' -> append(month.toString().padStart(2, '0'))
                    'M' -> append(javaLocale.format(date, tz, "MMM"))
                    'n' -> append(month.toString())
                    't' -> append(cal.getActualMaximum(Calendar.DAY_OF_MONTH))
                    // Year
                    'L' -> append(if (cal.isLeapYear(cal[Calendar.YEAR])) 1 else 0)
                    'o' -> {
                        // offset counts days since Monday, from Monday 0 to Sunday 6. Moving the
                        // instant to that week's Thursday and reading its year gives the ISO
                        // week-numbering year, because a week belongs to the year that holds its
                        // Thursday. For example, a Sunday moves back three days and a Monday moves
                        // forward three.
                        val offset = ((weekday + 6) % 7)
                        val thu = day - offset + 3 // Thursday of this week
                        val diff = (thu - day) * 24 * 60 * 60
                        val target = date.time + diff * 1000L
                        val cal2 = Calendar.getInstance()
                        cal2.time = Date(target)
                        append(cal2[Calendar.YEAR])
                    }
                    'Y' -> append(year.toString().padStart(4, '0'))
                    'y' -> append((year % 100).toString().padStart(2, '0'))
                    // Time
                    'a' -> append(javaLocale.format(date, tz, "a").lowercase(javaLocale))
                    'A' -> append(javaLocale.format(date, tz, "a"))
                    'B' -> { } // Swatch Internet Time
                    'g' -> append((hours % 12).let { if (it == 0) 12 else it }.toString())
                    'G' -> append(hours.toString())
                    'h' -> append((hours % 12).let { if (it == 0) 12 else it }.toString().padStart(2, '0'))
                    'H' -> append(hours.toString().padStart(2, '0'))
                    'i' -> append(minutes.toString().padStart(2, '0'))
                    's' -> append(seconds.toString().padStart(2, '0'))
                    'u' -> append((millis * 1000).toString().padStart(6, '0'))
                    'v' -> append(millis.toString().padStart(3, '0'))
                    // Timezones
                    'e' -> append(tz!!.id)
                    'I' -> append(tz!!.inDaylightTime(date))
                    'O' -> append(javaLocale.format(date, tz, "Z"))
                    'P' -> append(javaLocale.format(date, tz, "ZZZZZ"))
                    'T' -> append(javaLocale.format(date, tz, "z"))
                    'Z' -> append(tz!!.getOffset(date.time) / 1000)
                    // ISO 8601
                    'c' -> {
                        // This tz shadows the outer one, so c always renders in UTC whatever zone
                        // was requested.
                        val tz = TimeZone.getTimeZone("UTC")
                        append(
                            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ", javaLocale).also { it.timeZone = tz }
                                .format(date)
                        )
                    }
                    'r' -> append(javaLocale.format(date, tz, "EEE, dd MMM yyyy HH:mm:ss Z"))
                    // Locale date and time
                    'x' -> {
                        val df = DateFormat.getDateInstance(DateFormat.LONG, javaLocale)
                        df.timeZone = tz
                        append(df.format(date))
                    }
                    'X' -> {
                        // X gives the locale's short time; in English it is lowercased, so "3:07
                        // PM" becomes "3:07 pm".
                        val df = DateFormat.getTimeInstance(DateFormat.SHORT, javaLocale)
                        df.timeZone = tz
                        var formattedTime = df.format(date)
                        if ("en".equals(javaLocale.language, ignoreCase = true)) {
                            formattedTime = formattedTime.lowercase(javaLocale)
                        }
                        append(formattedTime)
                    }
                    // Unix
                    'U' -> append((instant.millis / 1000).toString())
                    // User entered
                    else -> append(c)
                }
            }
        }
    }

    /**
     * Copies the Android configuration's locale list in its own order, keeping the language,
     * country and variant of each entry.
     */
    override fun listEntries(): List<Locale2> =
        ConfigurationCompat.getLocales(context.resources.configuration).run {
            buildList {
                repeat(size()) {
                    val locale = this@run.get(it)!!
                    add(
                        Locale2(
                            locale.language,
                            locale.country,
                            locale.variant
                        )
                    )
                }
            }
        }

    /**
     * Uses the locale's grouping and decimal signs without a currency, so 1234.5 becomes 1,234.5
     * in US English.
     */
    override fun formatNumber(value: Number, locale: Locale2): String =
        NumberFormat.getNumberInstance(locale.toLocale()).format(value)

    override fun unwrapValue(dateTime: JGODateTime, zone: String): Timestamp =
        dateTime.dateTimeToEpochMillis(parseZone(zone))
}
