package com.belrelia.sdk.ui.utilities;

import android.content.res.Resources;

public final class UnitUtils {
    private UnitUtils() {
    }

    /** Density-independent pixels to pixels on this screen, rounded. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
