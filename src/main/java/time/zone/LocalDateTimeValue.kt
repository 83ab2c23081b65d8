package time.zone

import java.time.LocalDateTime

/** A date and wall-clock time with no zone. */
class LocalDateTimeValue(@JvmField val value: LocalDateTime) {
    override fun equals(other: Any?): Boolean = other is LocalDateTimeValue && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()
}
