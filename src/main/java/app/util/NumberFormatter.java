/*
 * Formats a float as fixed-point text by scaling its magnitude by a power of ten, rounding and
 * inserting the decimal point, and holds a two-way map between the letter O and the digit zero.
 */
package app.util;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class NumberFormatter {
    public static final NumberFormatter instance = new NumberFormatter();
    // The letter O and the digit zero, each mapped to the other
    public static final Map<Character, Character> confusableCharacters;

    static {
        Pair[] pairs = new Pair[2];
        Character letterO = 'O';
        Character digitZero = '0';
        pairs[0] = new Pair<>(letterO, digitZero);
        pairs[1] = new Pair<>(digitZero, letterO);
        confusableCharacters = MapsKt.mapOf(pairs);
    }

    /**
     * Negative decimals fail the requirement and NaN or infinities come back as words. For -1.005f
     * with 2 decimals the magnitude times 100 is just under 100.5, rounds to 100 and gives
     * "-1.00".
     */
    public final String formatFixed(float value, int decimals) {
        if (!(decimals >= 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }

        if (Float.isNaN(value)) {
            return "NaN";
        }

        if (Float.isInfinite(value)) {
            return (((float) value) < 0.0f) ? "-Infinity" : "Infinity";
        }

        double mul = Math.pow(10.0, decimals);
        double abs = Math.abs(value);
        double abs1 = abs * mul;

        if (Double.isNaN(abs1)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Padding to decimals + 1 digits keeps a leading zero: 0.05f with 2 decimals rounds to 5,
        // pads to "005" and splits as "0.05".
        String numberString = kotlin.text.StringsKt.padStart(String.valueOf(Math.round(abs1)), decimals + 1, '0');
        return (((float) value) < 0.0f ? "-" : "") + (decimals == 0 ? numberString : numberString.substring(0, numberString.length() - decimals) + '.' + numberString.substring(numberString.length() - decimals));
    }
}
