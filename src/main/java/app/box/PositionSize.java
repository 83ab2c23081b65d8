/*
 * Models the forms a box position or size value can take and parses attribute strings into them.
 * Each keyword form is a stateless singleton, Percent carries an integer, and Reference marks a
 * caret-prefixed expression. The parser first tries a percentage when the attribute key allows
 * one. It then matches keywords case-insensitively, accepting each only for the keys it belongs
 * to, and finally recognises references. A null result means the string is not valid for that key.
 */
package app.box;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.params.JGOBoxType;
import com.calreren.sdk.box.params.JGONodeAttributeKey;

public abstract class PositionSize {
    /**
     * Shared parser instance, used as PositionSize.Companion.parse or isValid.
     */
    public static final ValueParser Companion = new ValueParser(null);

    /**
     * The marker argument is ignored; every subclass passes null.
     */
    public PositionSize(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Keyword forms keep no state and do not override equals, so each is compared by identity
     * against its INSTANCE; parse only ever returns these shared instances.
     */
    public static final class Auto extends PositionSize {
        public static final Auto INSTANCE = new Auto();

        public Auto() {
            super(null);
        }
    }

    public static final class Bottom extends PositionSize {
        public static final Bottom INSTANCE = new Bottom();

        public Bottom() {
            super(null);
        }
    }

    public static final class Center extends PositionSize {
        public static final Center INSTANCE = new Center();

        public Center() {
            super(null);
        }
    }

    public static final class ClosestCorner extends PositionSize {
        public static final ClosestCorner INSTANCE = new ClosestCorner();

        public ClosestCorner() {
            super(null);
        }
    }

    public static final class ClosestSide extends PositionSize {
        public static final ClosestSide INSTANCE = new ClosestSide();

        public ClosestSide() {
            super(null);
        }
    }

    public static final class FarthestCorner extends PositionSize {
        public static final FarthestCorner INSTANCE = new FarthestCorner();

        public FarthestCorner() {
            super(null);
        }
    }

    public static final class FarthestSide extends PositionSize {
        public static final FarthestSide INSTANCE = new FarthestSide();

        public FarthestSide() {
            super(null);
        }
    }

    public static final class Left extends PositionSize {
        public static final Left INSTANCE = new Left();

        public Left() {
            super(null);
        }
    }

    public static final class Middle extends PositionSize {
        public static final Middle INSTANCE = new Middle();

        public Middle() {
            super(null);
        }
    }

    /**
     * Percentage form: two are equal when the integer percent matches, the hash is that integer,
     * and it prints as, for example, 50%.
     */
    public static final class Percent extends PositionSize {
        public static final PercentFactory Companion = new PercentFactory(null);
        public final int percent;

        public static final class PercentFactory {
            public PercentFactory(DefaultConstructorMarker defaultConstructorMarker) {
            }
        }

        public Percent(int i) {
            super(null);
            this.percent = i;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Percent)) {
                return false;
            }
            return this.percent == ((Percent) obj).percent;
        }

        public int hashCode() {
            return this.percent;
        }

        public String toString() {
            return new StringBuilder().append(this.percent).append('%').toString();
        }
    }

    /**
     * Returned only for IMAGE boxes on the intrinsic width or height keys.
     */
    public static final class Proportional extends PositionSize {
        public static final Proportional INSTANCE = new Proportional();

        public Proportional() {
            super(null);
        }
    }

    /**
     * Marks a value beginning with a caret; for percent keys it is reached only when the text
     * after the caret is not a valid percentage.
     */
    public static final class Reference extends PositionSize {
        public static final Reference INSTANCE = new Reference();

        public Reference() {
            super(null);
        }
    }

    public static final class Right extends PositionSize {
        public static final Right INSTANCE = new Right();

        public Right() {
            super(null);
        }
    }

    public static final class Top extends PositionSize {
        public static final Top INSTANCE = new Top();

        public Top() {
            super(null);
        }
    }

    /**
     * Kind reported by AttributeValueTypes.defaultType; parse never returns it.
     */
    public static final class Unspecified extends PositionSize {
        public static final Unspecified INSTANCE = new Unspecified();

        public Unspecified() {
            super(null);
        }
    }

    public static final class ValueParser {
        public ValueParser(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Validates against the plain BOX type, so proportional is rejected here even for width
         * and height, since parse accepts it only for IMAGE boxes; a null string is allowed in and
         * yields false.
         */
        public final boolean isValid(String str, JGONodeAttributeKey nodeAttr) {
            Intrinsics.checkNotNullParameter(nodeAttr, "nodeAttr");
            return parse(str, nodeAttr, JGOBoxType.BOX) != null;
        }

        /**
         * Returns the parsed form, or null when the string is empty, unknown or not allowed for
         * the key; boxType only matters for proportional.
         */
        public final PositionSize parse(String str, JGONodeAttributeKey observableKey, JGOBoxType boxType) {
            Intrinsics.checkNotNullParameter(observableKey, "observableKey");
            Intrinsics.checkNotNullParameter(boxType, "boxType");
            // keys whose value may be given as a percentage, e.g. "50%"
            boolean percentAllowed;
            // Only the intrinsic bounds, margins, paddings and the gradient start accept
            // percentages. The others skip straight to the keyword checks.
            switch (observableKey) {
                case BOX_BOUNDS_INTRINSIC_LEFT:
                case BOX_BOUNDS_INTRINSIC_TOP:
                case BOX_BOUNDS_INTRINSIC_WIDTH:
                case BOX_BOUNDS_INTRINSIC_HEIGHT:
                case BOX_MARGIN_LEFT:
                case BOX_MARGIN_TOP:
                case BOX_MARGIN_RIGHT:
                case BOX_MARGIN_BOTTOM:
                case BOX_PADDING_LEFT:
                case BOX_PADDING_TOP:
                case BOX_PADDING_RIGHT:
                case BOX_PADDING_BOTTOM:
                case GRADIENTBOX_START_X:
                case GRADIENTBOX_START_Y:
                    percentAllowed = true;
                    break;
                default:
                    percentAllowed = false;
                    break;
            }
            if (percentAllowed) {
                // The caret is stripped before the percent test, so ^50% on a margin key still
                // parses as Percent(50), while the keyword checks below see the original string.
                String value = ReferenceValue.Companion.stripCaret(str);
                Percent percent = null;
                // Only a value ending in % is tried here; anything else falls through to the
                // keyword checks.
                if (value != null && value.length() != 0 && kotlin.text.CharsKt.equals(value.charAt(kotlin.text.StringsKt.getLastIndex(value)), '%', false)) {
                    int length = value.length();
                    // A lone % has no number before it and is not a percentage.
                    if (length >= 2) {
                        // Spaces before the % are trimmed and the number may be fractional or
                        // negative: 12.7 % becomes Percent(12) because intValue truncates, -5%
                        // becomes Percent(-5), and abc% fails to parse and falls through.
                        Number number = kotlin.text.StringsKt.toFloatOrNull(kotlin.text.StringsKt.trim((CharSequence) value.substring(0, length - 1)).toString());
                        if (number != null) {
                            percent = new Percent(number.intValue());
                        }
                    }
                }
                if (percent != null) {
                    return percent;
                }
            }
            // Also reached by percent keys whose value was not a valid percentage.
            if (str == null || str.length() == 0) {
                return null;
            }
            // Matching ignores case, so AUTO and Auto also match. A matched keyword returns at
            // once, giving null when the key does not accept it rather than trying later checks.
            if (kotlin.text.StringsKt.equals(str, "auto", true)) {
                // auto applies only to the intrinsic width and height keys and
                // FLEXBOX_CHILD_ATTR_ALIGN_SELF.
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
                        || observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT
                        || observableKey == JGONodeAttributeKey.FLEXBOX_CHILD_ATTR_ALIGN_SELF ? Auto.INSTANCE : null;
            }
            if (kotlin.text.StringsKt.equals(str, "proportional", true)) {
                // Requires both an IMAGE box and an intrinsic width or height key.
                return boxType == JGOBoxType.IMAGE && (observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_WIDTH
                        || observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_HEIGHT) ? Proportional.INSTANCE : null;
            }
            // left, center and right are horizontal anchors, valid for the intrinsic left key and
            // gradient start X.
            if (kotlin.text.StringsKt.equals(str, "left", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT
                        || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_X ? Left.INSTANCE : null;
            }
            if (kotlin.text.StringsKt.equals(str, "center", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT
                        || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_X ? Center.INSTANCE : null;
            }
            if (kotlin.text.StringsKt.equals(str, "right", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_LEFT
                        || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_X ? Right.INSTANCE : null;
            }
            // top, middle and bottom are the vertical counterparts, valid for intrinsic top and
            // gradient start Y.
            if (kotlin.text.StringsKt.equals(str, "top", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP
                        || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_Y ? Top.INSTANCE : null;
            }
            if (kotlin.text.StringsKt.equals(str, "middle", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP
                        || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_Y ? Middle.INSTANCE : null;
            }
            if (kotlin.text.StringsKt.equals(str, "bottom", true)) {
                return observableKey == JGONodeAttributeKey.BOX_BOUNDS_INTRINSIC_TOP
                        || observableKey == JGONodeAttributeKey.GRADIENTBOX_START_Y ? Bottom.INSTANCE : null;
            }
            // The four corner and side extents apply only to GRADIENTBOX_RADIUS.
            if (kotlin.text.StringsKt.equals(str, "farthest-corner", true)) {
                return observableKey == JGONodeAttributeKey.GRADIENTBOX_RADIUS ? FarthestCorner.INSTANCE : null;
            }
            if (kotlin.text.StringsKt.equals(str, "farthest-side", true)) {
                return observableKey == JGONodeAttributeKey.GRADIENTBOX_RADIUS ? FarthestSide.INSTANCE : null;
            }
            if (kotlin.text.StringsKt.equals(str, "closest-corner", true)) {
                return observableKey == JGONodeAttributeKey.GRADIENTBOX_RADIUS ? ClosestCorner.INSTANCE : null;
            }
            if (kotlin.text.StringsKt.equals(str, "closest-side", true)) {
                return observableKey == JGONodeAttributeKey.GRADIENTBOX_RADIUS ? ClosestSide.INSTANCE : null;
            }
            // a leading caret marks a reference to another value
            return str.charAt(0) == '^' ? Reference.INSTANCE : null;
        }
    }
}
