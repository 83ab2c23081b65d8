/*
 * Computes the HSL lightness of a packed color int, ignoring alpha. Hue and saturation are also
 * computed and clamped into a four-slot array. Only slot 2, which holds lightness in the range 0
 * to 1, is returned.
 */
package app.util;

import android.graphics.Color;

public final class ColorUtils2 {
    /** Returns the HSL lightness (0..1) of the given color. */
    public static final float lightness(int color) {
        float[] hsl = {0.0f, 0.0f, 0.0f, 0.0f};
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        float r = ((float) red) / 255.0f;
        float g = ((float) green) / 255.0f;
        float b = ((float) blue) / 255.0f;
        float max = (float) Math.max(r, Math.max(g, b));
        float min = (float) Math.min(r, Math.min(g, b));
        float delta = max - min;
        // Lightness is the midpoint of the largest and smallest channel. For example, 0xFF8040
        // gives r=1.0 and b≈0.251, so lightness is (1.0+0.251)/2 ≈ 0.625.
        float l = (max + min) / 2.0f;
        float h;
        float s;
        // For grey colors, where max equals min, hue and saturation are set to zero, which avoids
        // dividing by a zero delta below.
        if (max == min) {
            h = 0.0f;
            s = 0.0f;
        } else {
            if (max == r) {
                h = ((g - b) / delta) % 6.0f;
            } else if (max == g) {
                h = ((b - r) / delta) + 2.0f;
            } else {
                h = ((r - g) / delta) + 4.0f;
            }
            s = delta / (1.0f - Math.abs((2.0f * l) - 1.0f));
        }
        float hue = (60.0f * h) % 360.0f;
        if (hue < 0.0f) {
            hue += 360.0f;
        }
        hsl[0] = kotlin.ranges.RangesKt.coerceIn(hue, 0.0f, 360.0f);
        hsl[1] = kotlin.ranges.RangesKt.coerceIn(s, 0.0f, 1.0f);
        hsl[2] = kotlin.ranges.RangesKt.coerceIn(l, 0.0f, 1.0f);
        return hsl[2];
    }
}
