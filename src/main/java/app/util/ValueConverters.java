/*
 * Static helpers that coerce loosely typed values into Boolean, Float, Integer or Double,
 * returning null when no reading fits, plus normalizeNumber, which turns whole-valued floating
 * numbers into ints. The int and double paths try a strict parse first and then strip every
 * character but digits, '-' and '.' and parse again; the float path strips straight away.
 */
package app.util;

import java.util.Collection;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ValueConverters {
    /**
     * Keeps '-' and '.' wherever they appear, so stripping "1-2" leaves "1-2", which still fails
     * to parse.
     */
    public static final boolean isNumericChar(char c) {
        return Character.isDigit(c) || c == '-' || c == '.';
    }

    /**
     * Null and any value with no boolean reading count as false.
     */
    public static final boolean isTruthy(Object value) {
        Boolean truthy = toBooleanOrNull(value);
        return truthy != null ? truthy : false;
    }

    public static final Boolean toBooleanOrNull(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Only Integer and Long are compared with zero; other integer types such as Short reach
        // the last branch and are true even when zero.
        if (value instanceof Integer) {
            return !Intrinsics.areEqual(value, 0);
        }
        if (value instanceof Long) {
            return !Intrinsics.areEqual(value, 0L);
        }
        // Floating-point values count as zero within a tolerance of 1e-05
        if (value instanceof Float) {
            // A NaN is not within the tolerance, so it counts as true, while 0.000001f counts as
            // false.
            double floatValue = ((Number) value).floatValue();
            return !(!Double.isNaN(floatValue) && Math.abs(floatValue - 0.0) < 1e-05);
        }
        if (value instanceof Double) {
            double doubleValue = ((Number) value).doubleValue();
            return !(!Double.isNaN(doubleValue) && Math.abs(doubleValue - 0.0) < 1e-05);
        }
        // Blank text gives null; integer text is true unless zero; otherwise only "false" in any
        // case is false, so "0.0", "no" and "off" are all true.
        if (value instanceof String) {
            if (kotlin.text.StringsKt.isBlank((String) value)) {
                return null;
            }
            try {
                boolean truth = Integer.parseInt((String) value) != 0;
                return truth;
            } catch (NumberFormatException e) {
                if (((String) value).length() <= 0 || kotlin.text.StringsKt.equals((String) value, "false", true)) {
                    return false;
                }
                return true;
            }
        }
        // A Timestamp is false only at epoch millisecond 0; collections and maps are true when
        // non-empty.
        if (value instanceof Timestamp) {
            return Boolean.valueOf(0L != ((Timestamp) value).millis);
        } else if (value instanceof Collection) {
            return !((Collection) value).isEmpty();
        } else if (value instanceof Map) {
            return Boolean.valueOf(!((Map) value).isEmpty());
        } else {
            return true;
        }
    }

    /**
     * Strings are stripped to digits, '-' and '.' with no strict attempt first, so "1e5" becomes
     * "15" and gives 15.0f.
     */
    public static final Float toFloatOrNull(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return Float.valueOf(((Number) value).floatValue());
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1.0f : 0.0f;
        }
        if (value instanceof String) {
            String text = (String) value;
            StringBuilder digits = new StringBuilder();

            for (int i = 0; i < text.length(); ++i) {
                char c = ((String) text).charAt(i);

                if (isNumericChar(c)) {
                    digits.append(c);
                }
            }

            String stripped = digits.toString();
            return StringsKt.toFloatOrNull(stripped);
        }
        if (value instanceof Timestamp) {
            return (float) ((Timestamp) value).millis;
        }
        return null;
    }

    public static final Integer toIntOrNull(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue() ? 1 : 0;
        }
        if (value instanceof String) {
            return parseIntOrNull((String) value);
        }
        if (value instanceof Timestamp) {
            // Timestamp millis become whole seconds, truncated toward zero, so 1999 gives 1.
            return (int) (((Timestamp) value).millis / 1000L);
        }
        return null;
    }

    /**
     * A strict int parse comes first; otherwise the lenient double is truncated, so "3.9" gives 3
     * and "12px" gives 12, and values past int range clamp to Integer.MAX_VALUE or MIN_VALUE in
     * the cast.
     */
    public static final Integer parseIntOrNull(String text) {
        if (kotlin.text.StringsKt.isBlank(text)) {
            return null;
        }
        Integer resultAsInt = StringsKt.toIntOrNull(text);
        if (resultAsInt == null) {
            Double resultAsDouble = parseDoubleLenient(text);
            resultAsInt = resultAsDouble != null ? Integer.valueOf((int) resultAsDouble.doubleValue()) : null;
        }
        return resultAsInt;
    }

    /**
     * Infinite or NaN floating values become 0; values within 1e-05 above a whole number become
     * intValue, so 2.000001 and -3.0 give 2 and -3, but 2.999999 stays. Whole values past int
     * range clamp, so 1e20 gives Integer.MAX_VALUE; other Number types pass through.
     */
    public static final Number normalizeNumber(Number number) {
        if (number instanceof Double) {
            double doubleValue = number.doubleValue();
            if (Double.isInfinite(doubleValue) || Double.isNaN(doubleValue)) {
                return 0;
            }
            double fraction = number.doubleValue() % 1;
            if (!Double.isNaN(fraction) && Math.abs(fraction - 0.0) < 1e-05) {
                return number.intValue();
            }
        } else if (number instanceof Float) {
            float floatValue = number.floatValue();
            if (Float.isInfinite(floatValue) || Float.isNaN(floatValue)) {
                return 0;
            }
            float fraction = number.floatValue() % 1;
            if (!Float.isNaN(fraction) && Math.abs(fraction - 0.0F) < 1e-05) {
                number = number.intValue();
            }
        }
        return number;
    }

    /**
     * The null check sits here because parseDoubleLenient reads the text without one.
     */
    public static final Double toDoubleOrNull(String text) {
        return text == null ? null : parseDoubleLenient(text);
    }

    /**
     * The strict parse keeps forms like "1e3" (1000.0); only when it fails are the other
     * characters removed, so "12.50 kg" gives 12.5.
     */
    public static final Double parseDoubleLenient(String text) {
        Double resultAsDouble1 = StringsKt.toDoubleOrNull(text);

        Double result = resultAsDouble1;
        if (resultAsDouble1 == null) {
            StringBuilder digits = new StringBuilder();

            for (int i = 0; i < text.length(); ++i) {
                char c = ((String) text).charAt(i);

                if (isNumericChar(c)) {
                    digits.append(c);
                }
            }

            Double resultAsDouble2 = StringsKt.toDoubleOrNull(digits.toString());

            result = resultAsDouble2;
        }
        return result;
    }
}
