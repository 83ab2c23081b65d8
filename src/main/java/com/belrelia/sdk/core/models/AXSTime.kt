package com.belrelia.sdk.core.models

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A moment as the server sent it: an ISO-8601 text and, for local times, the id of its zone.
 * [date] is that text read in that zone (UTC when none is given); it is null when there is no text.
 */
data class AXSTime @JvmOverloads constructor(
    val value: String? = null,
    val timeZone: String? = null
) : Comparable<AXSTime> {

    /** A moment given as milliseconds since the epoch; a null stamp gives an empty time. */
    constructor(timestamp: Long?) : this(timestamp?.let { format(Date(it)) }, "UTC")

    /** A moment given as a date; a null date gives an empty time. */
    constructor(date: Date?) : this(date?.let { format(it) }, "UTC")

    @Transient
    private var parsed: Date? = null

    val date: Date?
        get() {
            if (parsed == null && !value.isNullOrBlank()) parsed = parse(value, timeZone)
            return parsed
        }

    val timestamp: Long get() = date?.time ?: 0L

    fun plus(millis: Long): AXSTime = AXSTime(timestamp + millis)

    fun minus(millis: Long): AXSTime = AXSTime(timestamp - millis)

    fun format(formatter: DateFormat): String? = date?.let { formatter.format(it) }

    override fun compareTo(other: AXSTime): Int = timestamp.compareTo(other.timestamp)

    companion object {
        private val PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        )

        @JvmStatic
        val now: AXSTime get() = AXSTime(System.currentTimeMillis())

        private fun format(date: Date): String = SimpleDateFormat(PATTERNS[2], Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)

        private fun parse(text: String, zone: String?): Date? {
            for (pattern in PATTERNS) {
                val format = SimpleDateFormat(pattern, Locale.US).apply {
                    timeZone = TimeZone.getTimeZone(zone ?: "UTC")
                    isLenient = false
                }
                try {
                    return format.parse(text) ?: continue
                } catch (e: ParseException) {
                    // try the next pattern
                }
            }
            return null
        }
    }
}
