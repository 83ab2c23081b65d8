package time.zone

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeParseException

/** A moment on the time line, read from an ISO-8601 string that carries its offset. */
class EpochMillis(@JvmField val value: Instant) {
    fun toEpochMilliseconds(): Long = value.toEpochMilli()

    companion object {
        /** "2024-05-01T10:00:00Z" or "...+02:00"; a string without an offset throws IllegalArgumentException. */
        @JvmStatic
        fun parse(isoString: String): EpochMillis = try {
            EpochMillis(OffsetDateTime.parse(isoString).toInstant())
        } catch (e: DateTimeParseException) {
            throw IllegalArgumentException(e)
        }
    }
}
