package time.zone

import java.time.ZoneOffset

/** A fixed UTC offset, held for the fixed-offset time zones of [TimeZoneHolder]. */
class ZoneOffsetHolder(val zoneOffset: ZoneOffset) {
    val totalSeconds: Int get() = zoneOffset.totalSeconds

    override fun equals(other: Any?): Boolean = other is ZoneOffsetHolder && zoneOffset == other.zoneOffset
    override fun hashCode(): Int = zoneOffset.hashCode()
    override fun toString(): String = zoneOffset.toString()
}
