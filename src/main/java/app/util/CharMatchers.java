/*
 * Holds three public HexColor constants that are read from HexColor once, in a static initializer.
 * Each requireNonNull on HexColor.Companion throws if the companion is null before a field is
 * read.
 */
package app.util;

import java.util.Objects;

/** Color constants taken from {@link HexColor}. */
public final class CharMatchers {
    public static final CharMatchers INSTANCE = null;

    public static final HexColor UPPER;
    public static final HexColor LOWER;
    public static final HexColor DIGIT;

    static {
        HexColor.Companion companion = HexColor.Companion;
        Objects.requireNonNull(companion);
        UPPER = HexColor.TRANSPARENT;
        Objects.requireNonNull(companion);
        LOWER = HexColor.BLACK;
        Objects.requireNonNull(companion);
        DIGIT = HexColor.WHITE;
    }
}
