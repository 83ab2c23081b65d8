package time.zone

import java.time.LocalDate

/** A calendar date with no zone. */
class LocalDateValue(@JvmField val value: LocalDate) {
    override fun equals(other: Any?): Boolean = other is LocalDateValue && value == other.value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = value.toString()
}
