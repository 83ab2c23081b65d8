/*
 * Names how an image is sized in its box, and parses size text into one of the four modes.
 */
package com.calreren.sdk.box;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;



public enum JGOImageSize {
    NATURAL,
    COVER,
    CONTAIN,
    STRETCH;

    public static final ImageSizeCompanion Companion = new ImageSizeCompanion(null);

    public static final class ImageSizeCompanion {
        public ImageSizeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final JGOImageSize fromString(String str) {
            // Null or empty text means NATURAL.
            if (str == null || str.length() == 0) {
                return JGOImageSize.NATURAL;
            }
            if (StringsKt.equals(str, "cover", true)) {
                return JGOImageSize.COVER;
            }
            if (StringsKt.equals(str, "contain", true)) {
                return JGOImageSize.CONTAIN;
            }
            if (StringsKt.equals(str, "stretch", true)) {
                return JGOImageSize.STRETCH;
            }
            // Matching ignores case, and unknown text also falls back to NATURAL, e.g. "Cover"
            // gives COVER but "fill" gives NATURAL.
            return JGOImageSize.NATURAL;
        }
    }
}
