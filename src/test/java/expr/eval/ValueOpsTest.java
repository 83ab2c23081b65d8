package expr.eval;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.bridge.PlatformFormatter;
import app.bridge.TimeSource;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The JS-like value rules the expression language compares and tests values with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ValueOpsTest {
    private static final TimeSource CLOCK = new TimeSource() {
        @Override
        public long now() {
            return 1_700_000_000_000L;
        }

        @Override
        public long elapsedRealtime() {
            return 0L;
        }
    };

    private final ValueOps ops = new ValueOps(new PlatformFormatter(RuntimeEnvironment.getApplication(), CLOCK), null, null);

    @Test
    public void equality_looseCoercesAndStrictChecksTheClass() {
        assertTrue(ops.evalEquality("1", true, "=="));
        assertFalse(ops.evalEquality("1.0", 1, "=="));
        assertTrue(ops.evalEquality(1.000001, 1, "=="));
        assertTrue(ops.evalEquality(1, 1L, "=="));
        assertFalse(ops.evalEquality(1, 1L, "==="));
        assertTrue(ops.evalEquality(null, null, "==="));
        assertTrue(ops.evalEquality(null, 0, "!="));
    }

    @Test
    public void relational_comparesTextOnlyWithoutANumber() {
        assertTrue(ops.evalRelational("10", "9", "<"));
        assertFalse(ops.evalRelational("10", 9, "<"));
        assertTrue(ops.evalRelational(null, null, ">="));
    }

    @Test
    public void truthiness_followsJavaScript() {
        assertFalse(ops.isTruthy(""));
        assertFalse(ops.isTruthy(0));
        assertTrue(ops.isTruthy(0.5));
        assertTrue(ops.isTruthy(Collections.emptyList()));
    }
}
