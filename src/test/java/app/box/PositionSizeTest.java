package app.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

import org.junit.Test;

public class PositionSizeTest {
    private static PositionSize parse(String value, JGONodeAttributeKey key, JGOBoxType type) {
        return PositionSize.Companion.parse(value, key, type);
    }

    @Test
    public void percentagesOnlyForLengthKeysAndKeywordsOnlyWhereAllowed() {
        assertEquals(new PositionSize.Percent(50), parse("50%", JGONodeAttributeKey.BOX_MARGIN_LEFT, JGOBoxType.BOX));
        assertEquals(new PositionSize.Percent(25), parse("^25%", JGONodeAttributeKey.GRADIENTBOX_START_X, JGOBoxType.BOX));
        assertNull(parse("50%", JGONodeAttributeKey.BOX_OPACITY, JGOBoxType.BOX));

        assertSame(PositionSize.Reference.INSTANCE, parse("^header", JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH, JGOBoxType.BOX));
        assertSame(PositionSize.Auto.INSTANCE, parse("AUTO", JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH, JGOBoxType.BOX));
        assertNull(parse("auto", JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT, JGOBoxType.BOX));
        assertSame(PositionSize.Center.INSTANCE, parse("center", JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT, JGOBoxType.BOX));
        assertSame(PositionSize.Proportional.INSTANCE, parse("proportional", JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT, JGOBoxType.IMAGE));
        assertNull(parse("proportional", JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT, JGOBoxType.BOX));
    }
}
