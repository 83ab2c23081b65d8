package app.util

import java.text.SimpleDateFormat
import java.time.DateTimeException
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone

val UTC: ZoneId = ZoneId.of("UTC")

/**
 * A new SimpleDateFormat is built on each call because instances are not thread-safe; the zone is
 * the one given at call time.
 */
fun Locale.format(date: Date, timeZone: TimeZone?, pattern: String): String =
    SimpleDateFormat(pattern, this).also {
        it.timeZone = timeZone
    }.format(date)

/**
 * Null, blank or unknown zone ids fall back to the system default.
 */
fun parseZone(zone: String?): ZoneId = try {
    if (zone == null || zone.isBlank()) ZoneId.systemDefault() else ZoneId.of(zone)
} catch (e: DateTimeException) {
    ZoneId.systemDefault()
}
