/*
 * Holds an immutable font request (an optional family, a weight, a style, a variant and a size)
 * with value equality, and can turn it into a FontDescriptor. DEFAULT has a null family, normal
 * weight and style, no variant and size 0. The nested enums carry lower-case or camel-case keys,
 * and their toString returns that key.
 */
package com.calreren.sdk.box.params;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.assets.FontDescriptor;

public final class JGOFontParams {
    public static final FontParamsCompanion Companion;
    public static final JGOFontParams DEFAULT;
    public final String family;
    public final FontWeight weight;
    public final FontStyle style;
    public final FontVariant variant;
    public final int size;

    static {
        Companion = new FontParamsCompanion(null);
        FontWeight weight = FontWeight.NORMAL;
        FontStyle style = FontStyle.NORMAL;
        FontVariant variant = FontVariant.NONE;
        // The default uses a null family and size 0 rather than naming any concrete font.
        DEFAULT = new JGOFontParams(null, weight, style, variant, 0);
    }

    public JGOFontParams(String family, FontWeight weight, FontStyle style, FontVariant variant, int size) {
        // Only weight, style and variant are null-checked, and each throws on null. Family may be
        // null, and size has no range check, so zero or negative sizes are accepted.
        Intrinsics.checkNotNullParameter(weight, "weight");
        Intrinsics.checkNotNullParameter(style, "style");
        Intrinsics.checkNotNullParameter(variant, "variant");
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.variant = variant;
        this.size = size;
    }

    public final FontDescriptor toFontSpec() {
        // Only family, weight and italic-ness carry over. OBLIQUE gives false just like NORMAL,
        // and variant and size are dropped, so two params that differ only in size build
        // descriptors from the same arguments.
        return new FontDescriptor(this.family, this.weight, this.style == FontStyle.ITALIC);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        boolean equal = false;
        if (this == other) {
            return true;
        }
        if (!(other instanceof JGOFontParams)) {
            return false;
        }
        JGOFontParams params = (JGOFontParams) other;
        // Intrinsics.areEqual counts two null families as equal, and the enum fields compare by
        // identity.
        if (Intrinsics.areEqual(this.family, params.family) && this.weight == params.weight && this.style == params.style && this.variant == params.variant && this.size == params.size) {
            equal = true;
        }
        return equal;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds each field with the usual multiplier of 31, using 0 for a null family. It uses the
        // same five fields as equals, so equal params hash alike.
        return ((((((((this.family == null ? 0 : this.family.hashCode()) * 31) + this.weight.hashCode()) * 31) + this.style.hashCode()) * 31) + this.variant.hashCode()) * 31) + this.size;
    }

    @Override // java.lang.Object
    public String toString() {
        return "JGOFontParams(family=" + this.family + ", weight=" + this.weight + ", style=" + this.style + ", variant=" + this.variant + ", size=" + this.size + ')';
    }

    public static final class FontParamsCompanion {
        public FontParamsCompanion(DefaultConstructorMarker marker) {
        }
    }

    public enum FontStyle {
        NORMAL("normal"),
        ITALIC("italic"),
        OBLIQUE("oblique");

        private final String key;

        FontStyle(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }

        @Override // java.lang.Object
        public String toString() {
            return this.key;
        }
    }

    public enum FontWeight {
        /**
         * value is the numeric weight on the 100 to 900 scale, rising by 100 per constant, with
         * NORMAL at 400 and BOLD at 700.
         */
        THIN("thin", 100),
        EXTRA_LIGHT("extraLight", 200),
        LIGHT("light", 300),
        NORMAL("normal", 400),
        MEDIUM("medium", 500),
        SEMI_BOLD("semiBold", 600),
        BOLD("bold", 700),
        EXTRA_BOLD("extraBold", 800),
        BLACK("black", 900);

        private final String key;
        private final int value;

        FontWeight(String key, int value) {
            this.key = key;
            this.value = value;
        }

        public final String getKey() {
            return this.key;
        }

        public final int getValue() {
            return this.value;
        }

        /**
         * Because toString returns the key, JGOFontParams.toString prints weight=semiBold rather
         * than SEMI_BOLD.
         */
        @Override // java.lang.Object
        public String toString() {
            return this.key;
        }
    }

    public enum FontVariant {
        NONE("none"),
        /**
         * This key is hyphenated, unlike the camel-case keys used by FontWeight.
         */
        SMALLCAPS("small-caps");

        private final String key;

        FontVariant(String key) {
            this.key = key;
        }

        public final String getKey() {
            return this.key;
        }

        @Override // java.lang.Object
        public String toString() {
            return this.key;
        }
    }
}
