package expr.eval;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.math.BigDecimal;
import java.util.List;

import app.util.JGOTypeConverter;
import app.util.Timestamp;

import app.bridge.ConfigAccess;
import app.bridge.LocaleManager;

public final class ValueOps {
    /**
     * Supplies the locale that toStr passes along when rendering a Timestamp.
     */
    public final LocaleManager settings;
    /**
     * Renders Timestamps as text for toStr.
     */
    public final ConfigAccess localization;

    /**
     * The converter argument is not kept. localization goes through checkNotNullParameter before being stored, and
     * settings is stored as given.
     */
    public ValueOps(ConfigAccess localization, JGOTypeConverter converter, LocaleManager settings) {
        Intrinsics.checkNotNullParameter(localization, "localization");
        this.localization = localization;
        this.settings = settings;
    }

    // Default-argument bridge: bit 2 of the mask selects the default for quoteBooleans.
    public static String toStrDefault(ValueOps instance, Object value, boolean quoteBooleans, int mask) {
        // Example: with mask 2 a caller's true is overridden, so a boolean true prints as "true";
        // with mask 0 the passed flag is kept.
        if ((mask & 2) != 0) {
            quoteBooleans = false;
        }
        return instance.toStr(value, quoteBooleans);
    }

    /**
     * Numbers widen, numeric strings parse, booleans give 1 or 0, Timestamps give their millis and
     * null gives 0; e.g. "2.5" gives 2.5.
     */
    public final double toDouble(Object $this$toDouble) {
        if ($this$toDouble instanceof Number) {
            return ((Number) $this$toDouble).doubleValue();
        }
        if ($this$toDouble instanceof String) {
            try {
                return Double.parseDouble((String) $this$toDouble);
            } catch (NumberFormatException e) {
                // Unparsable text, like any unhandled type below, becomes NaN rather than
                // throwing; NaN then makes every floating relational comparison false and makes
                // loose equality unequal.
                return Double.NaN;
            }
        } else if ($this$toDouble instanceof Boolean) {
            return (Boolean) $this$toDouble ? 1.0d : 0.0d;
        } else {
            if ($this$toDouble instanceof Timestamp) {
                return ((Timestamp) $this$toDouble).millis;
            }
            if ($this$toDouble == null) {
                return 0.0d;
            }
            return Double.NaN;
        }
    }

    public final Long toLong(Object $this$toLong) {
        if ($this$toLong instanceof Number) {
            return Long.valueOf(((Number) $this$toLong).longValue());
        }
        if ($this$toLong instanceof Boolean) {
            return Long.valueOf((Boolean) $this$toLong ? 1 : 0);
        }
        if ($this$toLong instanceof String) {
            try {
                return Long.valueOf(Long.parseLong((String) $this$toLong));
            } catch (NumberFormatException e) {
                // Falls back to parsing as a double and truncating, so "3.7" gives 3 and "1e3"
                // gives 1000; only text that neither parser accepts yields null.
                try {
                    return Long.valueOf((long) Double.parseDouble((String) $this$toLong));
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        } else if ($this$toLong == null) {
            return 0L;
        } else {
            if ($this$toLong instanceof Timestamp) {
                return Long.valueOf(((Timestamp) $this$toLong).millis);
            }
            // An empty list gives 0 and a one-element list gives 1; longer lists and any other
            // type give null.
            if ($this$toLong instanceof List) {
                switch (((List) $this$toLong).size()) {
                    case 0:
                        return 0L;
                    case 1:
                        return 1L;
                }
            }
            return null;
        }
    }

    public final float toFloat(Object $this$toFloat) {
        if ($this$toFloat instanceof Number) {
            return ((Number) $this$toFloat).floatValue();
        }
        if ($this$toFloat instanceof String) {
            try {
                return Float.parseFloat((String) $this$toFloat);
            } catch (NumberFormatException e) {
                return Float.NaN;
            }
        } else if ($this$toFloat instanceof Boolean) {
            return (Boolean) $this$toFloat ? 1.0f : 0.0f;
        } else {
            if ($this$toFloat instanceof Timestamp) {
                return (float) ((Timestamp) $this$toFloat).millis;
            }
            if ($this$toFloat == null) {
                return 0.0f;
            }
            return Float.NaN;
        }
    }

    /**
     * With quoteBooleans set, booleans print as "1" or "0", which lets true match "1" in text
     * comparisons; otherwise they print as "true" or "false". Null prints as "null", and other
     * non-Timestamp objects use toString.
     */
    public final String toStr(Object $this$toStr, boolean quoteBooleans) {
        if ($this$toStr instanceof String) {
            return (String) $this$toStr;
        }
        if ($this$toStr == null) {
            return "null";
        }
        if ($this$toStr instanceof Boolean) {
            return quoteBooleans ? ((Boolean) $this$toStr).booleanValue() ? "1" : "0" : String.valueOf((boolean) ((Boolean) $this$toStr).booleanValue());
        }
        if (!($this$toStr instanceof Timestamp)) {
            return $this$toStr.toString();
        }
        return this.localization.renderValue((Timestamp) $this$toStr, "", null, this.settings.getLocale());
    }

    /**
     * Supports ==, !=, === and !==. An unknown op throws IllegalArgumentException only when both
     * operands are non-null; otherwise it just yields false. Null equals only null.
     */
    public final boolean evalEquality(Object left, Object right, String op) {
        boolean veq;
        boolean veq2;
        boolean leqNumber;
        boolean veqNumeric;
        boolean leq;
        if (left == null && right == null) {
            return Intrinsics.areEqual("==", op) || Intrinsics.areEqual("===", op);
        } else if (left == null || right == null) {
            return Intrinsics.areEqual("!=", op) || Intrinsics.areEqual("!==", op);
        } else if (Intrinsics.areEqual("==", op) || Intrinsics.areEqual("!=", op)) {
            // Loose text mode applies when either side is a String: both sides print with booleans
            // as 1/0, so true == "1" and 5 == "5" hold, but 5.0 == "5" fails because 5.0 prints as
            // "5.0".
            if ((left instanceof String) || (right instanceof String)) {
                if (Intrinsics.areEqual(toStr(left, true), toStr(right, true))) {
                    leqNumber = true;
                } else {
                    leqNumber = false;
                }
                if (Intrinsics.areEqual("!=", op)) {
                    leqNumber = !leqNumber;
                }
                return leqNumber;
            }
            if ((left instanceof Float) || (left instanceof Double) || (right instanceof Float) || (right instanceof Double)) {
                double lnum = toDouble(left);
                double rnum = toDouble(right);
                // Floating-point values are compared with a small tolerance.
                if (Double.isNaN(lnum) || Double.isNaN(rnum)) {
                    veqNumeric = false;
                } else if (Math.abs(lnum - rnum) < 1.0E-5d) {
                    veqNumeric = true;
                } else {
                    veqNumeric = false;
                }
                if (Intrinsics.areEqual("!=", op)) {
                    veqNumeric = !veqNumeric;
                }
                return veqNumeric;
            }
            // Everything else compares as longs, so true == 1 and a one-element list == 1 both
            // hold; if either side cannot become a long, == is false and != is true.
            Long leftLong = toLong(left);
            Long rightLong = toLong(right);
            if (leftLong != null && rightLong != null) {
                if (Intrinsics.areEqual(leftLong, rightLong)) {
                    leq = true;
                } else {
                    leq = false;
                }
            } else {
                leq = false;
            }
            if (Intrinsics.areEqual("!=", op)) {
                leq = !leq;
            }
            return leq;
        } else if (Intrinsics.areEqual("===", op) || Intrinsics.areEqual("!==", op)) {
            // Strict comparison: operands of different classes are never equal.
            Object id2 = Reflection.getOrCreateKotlinClass(left.getClass());
            veq2 = Intrinsics.areEqual(id2, Reflection.getOrCreateKotlinClass(right.getClass()));
            if (!veq2) {
                return Intrinsics.areEqual("!==", op);
            }
            // Once the classes match, the result rests on equals: two Integers 1 are strictly
            // equal, while Integer 1 against Long 1 already failed the class check.
            if (Intrinsics.areEqual(left, right)) {
                veq = true;
            } else {
                veq = false;
            }
            if (Intrinsics.areEqual("!==", op)) {
                return !veq;
            }
            return veq;
        } else {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid op: ", op));
        }
    }

    /**
     * Falsy values are null, false, numeric zero (0.0 and -0.0 alike), the empty string and a
     * Timestamp at millis 0. Everything else is truthy, including NaN and empty lists.
     */
    public final boolean isTruthy(Object $this$isTruthy) {
        if ($this$isTruthy == null) {
            return false;
        }
        if ($this$isTruthy instanceof Boolean) {
            return ((Boolean) $this$isTruthy).booleanValue();
        }
        if ($this$isTruthy instanceof Float) {
            if (((Number) $this$isTruthy).floatValue() == 0.0f) {
                return false;
            }
        } else if ($this$isTruthy instanceof Double) {
            if (((Number) $this$isTruthy).doubleValue() == 0.0d) {
                return false;
            }
        } else if (!($this$isTruthy instanceof Number)) {
            if ($this$isTruthy instanceof String) {
                return ((String) $this$isTruthy).length() != 0;
            }
            if (($this$isTruthy instanceof Timestamp) && 0 == ((Timestamp) $this$isTruthy).millis) {
                return false;
            }
        } else if ($this$isTruthy instanceof BigDecimal ? ((BigDecimal) $this$isTruthy).signum() == 0 : ((Number) $this$isTruthy).doubleValue() == 0.0d) {
            return false;
        }
        return true;
    }

    /**
     * Orders two values with <, >, <= or >=. Any other op throws IllegalArgumentException, except
     * that two nulls give true for <= and >= and false for anything else.
     */
    public final boolean evalRelational(Object left, Object right, String op) {
        long ok;
        Intrinsics.checkNotNullParameter(op, "op");
        if (left == null && right == null) {
            return Intrinsics.areEqual("<=", op) || Intrinsics.areEqual(">=", op);
        }
        // Text mode needs a String and no Number on either side. compareTo is lexicographic, so
        // "10" < "9" holds, and a null side is compared as the text "null".
        if (((left instanceof String) || (right instanceof String)) && !(left instanceof Number) && !(right instanceof Number)) {
            String a = toStr(left, true);
            String b = toStr(right, true);
            switch (op.hashCode()) {
                case 60:
                    if (op.equals("<")) {
                        return a.compareTo(b) < 0;
                    }
                    break;
                case 62:
                    if (op.equals(">")) {
                        return a.compareTo(b) > 0;
                    }
                    break;
                case 1921:
                    if (op.equals("<=")) {
                        return a.compareTo(b) <= 0;
                    }
                    break;
                case 1983:
                    if (op.equals(">=")) {
                        return a.compareTo(b) >= 0;
                    }
                    break;
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid operator: ", op));
        } else if ((left instanceof Float) || (left instanceof Double) || (right instanceof Float) || (right instanceof Double)) {
            double a2 = toDouble(left);
            double b2 = toDouble(right);
            switch (op.hashCode()) {
                case 60:
                    if (op.equals("<")) {
                        return a2 < b2;
                    }
                    break;
                case 62:
                    if (op.equals(">")) {
                        return a2 > b2;
                    }
                    break;
                case 1921:
                    if (op.equals("<=")) {
                        return a2 <= b2;
                    }
                    break;
                case 1983:
                    if (op.equals(">=")) {
                        return a2 >= b2;
                    }
                    break;
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid operator: ", op));
        } else {
            // Long mode treats an unconvertible side as 0 rather than failing. For "x" < 5, text
            // mode is skipped because 5 is a Number, toLong("x") is null, and 0 < 5 gives true.
            Long al = toLong(left);
            Long bl = toLong(right);
            if (al == null) {
                ok = 0;
            } else {
                ok = al.longValue();
            }
            long a3 = ok;
            if (bl == null) {
                ok = 0;
            } else {
                ok = bl.longValue();
            }
            long b3 = ok;
            switch (op.hashCode()) {
                case 60:
                    if (op.equals("<")) {
                        return a3 < b3;
                    }
                    break;
                case 62:
                    if (op.equals(">")) {
                        return a3 > b3;
                    }
                    break;
                case 1921:
                    if (op.equals("<=")) {
                        return a3 <= b3;
                    }
                    break;
                case 1983:
                    if (op.equals(">=")) {
                        return a3 >= b3;
                    }
                    break;
            }
            throw new IllegalArgumentException(Intrinsics.stringPlus("Invalid operator: ", op));
        }
    }
}
