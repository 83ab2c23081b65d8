/*
 * Models a node dimension as one of three cases: automatic, fill, or a fixed non-negative float.
 * The nested factory picks the case from the type of the attribute's value provider. It checks for
 * auto first, then 100 percent, and falls back to the attribute's numeric value.
 */
package app.layout;

import kotlin.jvm.internal.Intrinsics;
import app.box.PositionSize;
import com.calreren.sdk.box.params.JGONodeAttribute;

public abstract class NodeSize {
    /**
     * The private constructor limits the cases to the nested subclasses.
     */
    private NodeSize() {}

    public static final class AutoSize extends NodeSize {
        public static final AutoSize INSTANCE = new AutoSize();
    }

    public static final class FixedSize extends NodeSize {
        public final float value;

        public FixedSize(float value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FixedSize)) {
                return false;
            }
            FixedSize it = (FixedSize)other;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
            // agrees with floatToIntBits in hashCode.
            return Float.compare(this.value, it.value) == 0;
        }

        @Override
        public int hashCode() {
            return Float.floatToIntBits(value);
        }

        @Override
        public String toString() {
            return "Fixed(value=" + value + ')';
        }
    }

    public static final class FillSize extends NodeSize {
        public static final FillSize INSTANCE = new FillSize();
    }

    public static final class NodeSizeFactory {
        /** Auto for auto sizes, Fill for 100 percent, otherwise the non-negative fixed value */
        public NodeSize create(JGONodeAttribute<Float> attr) {
            Intrinsics.checkNotNullParameter(attr, "attr");
            // An attribute without a value provider leaves psize null, and that falls through to a
            // fixed size.
            PositionSize psize = attr.getValueProvider() == null ? null : attr.getValueProvider().getType();
            if (Intrinsics.areEqual(psize, PositionSize.Auto.INSTANCE)) {
                return AutoSize.INSTANCE;
            }
            if (psize instanceof PositionSize.Percent) {
                // Only exactly 100 percent means fill; any other percent falls through to a fixed
                // size taken from the attribute's value.
                if (((PositionSize.Percent) psize).percent == 100)
                    return FillSize.INSTANCE;
            }
            // Negative values clamp to zero, so -5 gives Fixed(0.0) and 12.5 gives Fixed(12.5).
            return new FixedSize(Math.max(0.0f, attr.getValue()));
        }
    }

    public static final NodeSizeFactory Companion = new NodeSizeFactory();
}
