package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;

import androidx.core.content.res.ResourcesCompat;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** The colour of a colour resource, in the default theme. */
    public static int getColor(Resources resources, int colorRes) {
        return ResourcesCompat.getColor(resources, colorRes, null);
    }
}
