package time.zone

import java.time.ZoneId

/**
 * A time zone whose offset never changes. Its id is the offset itself unless a region id with a
 * constant offset was given.
 */
class FixedOffsetZoneHolder internal constructor(val offset: ZoneOffsetHolder, id: ZoneId) : TimeZoneHolder(id) {
    constructor(offset: ZoneOffsetHolder) : this(offset, offset.zoneOffset)
}
