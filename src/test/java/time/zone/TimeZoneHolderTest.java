package time.zone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.ZoneId;
import java.time.ZoneOffset;

import org.junit.Test;

/** The time-zone holder that JGOTypeConverter reads local date strings in. */
public class TimeZoneHolderTest {
    @Test
    public void of_keepsFixedOffsetsApartFromRegions() {
        TimeZoneHolder offset = TimeZoneHolder.of(ZoneOffset.ofHours(2));
        TimeZoneHolder fixedRegion = TimeZoneHolder.of(ZoneId.of("Etc/GMT-2"));
        TimeZoneHolder region = TimeZoneHolder.of(ZoneId.of("Europe/Paris"));

        assertTrue(offset instanceof FixedOffsetZoneHolder);
        assertTrue(fixedRegion instanceof FixedOffsetZoneHolder);
        assertEquals("Etc/GMT-2", fixedRegion.zoneId.getId());
        assertEquals(7200, ((FixedOffsetZoneHolder) fixedRegion).getOffset().getTotalSeconds());
        assertFalse(region instanceof FixedOffsetZoneHolder);
        assertEquals(region, TimeZoneHolder.of(ZoneId.of("Europe/Paris")));
    }
}
