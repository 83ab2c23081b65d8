package com.belrelia.sdk.core.analytics;

import android.util.Log;

import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

/** Page tracking of the legacy marketplace screens: the data sent for a page and the sending. */
@Deprecated
public final class AnalyticsUtils {
    private static final String TAG = "AnalyticsUtils";

    private AnalyticsUtils() {
    }

    /** The event's id, name, venue and local start date (yyyy-MM-dd), for a page about that event. */
    public static Map<String, String> contextDataForEvent(Event event) {
        Map<String, String> data = new HashMap<>();
        if (event == null) return data;
        data.put("eventId", event.getEventId());
        data.put("eventName", event.getName());
        data.put("venueName", event.getVenueName());
        if (event.getLocalStartDateTime() != null) {
            data.put("eventDate", DateUtils.dateFormat("yyyy-MM-dd").format(event.getLocalStartDateTime()));
        }
        return data;
    }

    /** Records that a page was shown, with its type and context data. */
    public static void trackState(String pageName, String pageType, Map<String, String> contextData) {
        Log.d(TAG, "page " + pageName + " (" + pageType + ") " + contextData);
    }
}
