/*
 * Wraps a java.time ZoneId, with of() returning a fixed-offset subtype when the zone's rules never
 * change and a plain holder otherwise; equality, hashing and text come from the wrapped ZoneId.
 */
package time.zone

import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.serialization.Serializable
import time.serializers.TimeZoneHolderSerializer

@Serializable(TimeZoneHolderSerializer::class)
open class TimeZoneHolder internal constructor(@JvmField val zoneId: ZoneId) {
    companion object {
        @JvmStatic fun of(id: java.time.ZoneId): TimeZoneHolder {
            return when {
                id is java.time.ZoneOffset -> {
                    FixedOffsetZoneHolder(offset = ZoneOffsetHolder(id))
                }
                // A region id with fixed rules, e.g. "Etc/GMT+2", keeps its id but is paired with
                // its normalized offset, -02:00.
                id.rules.isFixedOffset -> {
                    FixedOffsetZoneHolder(
                        offset = ZoneOffsetHolder(id.normalized() as java.time.ZoneOffset),
                        id = id,
                    )
                }
                else -> {
                    TimeZoneHolder(id)
                }
            }
        }
        val UTC = FixedOffsetZoneHolder(offset = ZoneOffsetHolder(ZoneOffset.UTC))
    }
    override fun equals(other: Any?): Boolean {
        // Here equality ignores the runtime subtype and compares only zoneId.
        return this === other || (other is TimeZoneHolder && zoneId == other.zoneId)
    }
    override fun hashCode(): Int = zoneId.hashCode()
    override fun toString(): String = zoneId.toString()
}
