/*
 * Turns an elapsed time in seconds into a localized last-update phrase. It picks just now,
 * seconds, minutes, hours or a few days by fixed thresholds. The static method forwards to the
 * companion, so there is one implementation.
 */
package com.belrelia.sdk.ui.content.tickets.details;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.ext.AndroidExtUtilsKt;

public final class Details {
    /**
     * These are thresholds in seconds. The companion compares against HOUR and DAY but divides by
     * the literals 60 and 3600.
     */
    private static final int DAY = 86400;
    private static final int HOUR = 3600;
    private static final int MINUTE = 60;
    public static final Companion Companion = new Companion(null);

    public static String lastUpdateDescription(Integer notificationSeconds, Context context) {
        return Companion.lastUpdateDescription(notificationSeconds, context);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String lastUpdateDescription(Integer notificationSeconds, Context context) {
            // Returns null instead of text when either input is missing.
            if (notificationSeconds == null || context == null) {
                return null;
            }
            // Values below 3, including negative ones, read as just now.
            if (notificationSeconds.intValue() < 3) {
                return context.getString(R.string.axs_shared_order_history_state_just_now);
            }
            if (notificationSeconds.intValue() < 60) {
                // For 3 to 59 seconds, the raw count is both the plural quantity and the format
                // argument.
                return AndroidExtUtilsKt.getQuantityString(context, R.plurals.axs_shared_order_history_state_x_seconds_format, notificationSeconds.intValue(), notificationSeconds);
            }
            if (notificationSeconds.intValue() < Details.HOUR) {
                // Integer division truncates, so 150 seconds gives 2 minutes and 3599 gives 59.
                return AndroidExtUtilsKt.getQuantityString(context, R.plurals.axs_shared_order_history_state_x_minutes_format, notificationSeconds.intValue() / 60, Integer.valueOf(notificationSeconds.intValue() / 60));
            }
            if (notificationSeconds.intValue() < Details.DAY) {
                // Likewise, 7199 seconds gives 1 hour and 86399 gives 23 hours.
                return AndroidExtUtilsKt.getQuantityString(context, R.plurals.axs_shared_order_history_state_x_hours_format, notificationSeconds.intValue() / 3600, Integer.valueOf(notificationSeconds.intValue() / 3600));
            }
            // Every value from 86400 upward uses the same fixed few-days text.
            return context.getString(R.string.axs_shared_order_history_state_few_days);
        }
    }
}
