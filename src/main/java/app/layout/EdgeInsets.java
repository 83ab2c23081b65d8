/*
 * Immutable insets of four floats, for left, top, right and bottom, with value equality. A Factory
 * builds insets from a box's paddings and reads a single attribute as a float, treating position
 * keywords as zero.
 */
package app.layout;

import app.box.AttributeValue;
import app.box.PositionSize;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.params.JGONodeAttribute;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class EdgeInsets {
    public static final Factory Companion = new Factory(null);
    /**
     * Shared all-zero insets. Its hashCode is 0, since floatToIntBits(0.0F) is 0.
     */
    public static final EdgeInsets ZERO = new EdgeInsets(0.0F, 0.0F, 0.0F, 0.0F);
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public EdgeInsets(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Compares boxed floats, so Float.equals rules apply: NaN equals NaN, while 0.0F and -0.0F
     * differ. For example, EdgeInsets(-0.0F, 0, 0, 0) is not equal to ZERO.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EdgeInsets)) {
            return false;
        }
        EdgeInsets other = (EdgeInsets) o;
        if (!Intrinsics.areEqual(Float.valueOf(left), Float.valueOf(other.left))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(top), Float.valueOf(other.top))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(right), Float.valueOf(other.right))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(bottom), Float.valueOf(other.bottom))) {
            return false;
        }
        return true;
    }

    /**
     * Uses floatToIntBits so that the hash agrees with equals. The sides are folded in with
     * multiplier 31 in left, top, right, bottom order.
     */
    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(left) * 31;
        result = (Float.floatToIntBits(top) + result) * 31;
        result = (Float.floatToIntBits(right) + result) * 31;
        return Float.floatToIntBits(bottom) + result;
    }

    /**
     * Output is labelled JGOEdges rather than EdgeInsets.
     */
    @Override
    public String toString() {
        return new StringBuilder("JGOEdges(left=").append(left).append(", top=").append(top)
                .append(", right=").append(right).append(", bottom=").append(bottom).append(')').toString();
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {}

        /**
         * Reads paddingLeft, paddingTop, paddingRight and paddingBottom from box and converts each
         * from a Number to a float. A non-numeric value fails the cast with ClassCastException.
         */
        public final EdgeInsets fromBox(JGOBox box) {
            return new EdgeInsets(((Number) box.paddings.paddingLeft.getValue()).floatValue(),
                    ((Number) box.paddings.paddingTop.getValue()).floatValue(),
                    ((Number) box.paddings.paddingRight.getValue()).floatValue(),
                    ((Number) box.paddings.paddingBottom.getValue()).floatValue());
        }

        // Position keywords count as zero; any other attribute yields its numeric value.
        public final float getAttributeOrZero(JGONodeAttribute<Float> attribute) {
            // A missing value provider leaves type null. Null matches none of the keywords, so the
            // attribute's own value is returned.
            AttributeValue<Float> evaluator = attribute.getValueProvider();
            PositionSize type = evaluator == null ? null : evaluator.getType();
            if (Intrinsics.areEqual(type, PositionSize.Top.INSTANCE) ||
                    Intrinsics.areEqual(type, PositionSize.Left.INSTANCE) ||
                    Intrinsics.areEqual(type, PositionSize.Center.INSTANCE) ||
                    Intrinsics.areEqual(type, PositionSize.Middle.INSTANCE) ||
                    Intrinsics.areEqual(type, PositionSize.Right.INSTANCE) ||
                    Intrinsics.areEqual(type, PositionSize.Bottom.INSTANCE)) {
                return 0.0F;
            }
            return ((Number) attribute.getValue()).floatValue();
        }
    }
}
