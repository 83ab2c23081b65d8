package com.belrelia.sdk.core;

import android.content.SharedPreferences;

import com.belrelia.sdk.core.models.flashseats.SiteSkin;

/**
 * The Flash site skin (market) the user buys in: the one the user picked, else the one the client
 * configuration names, else the default skin 0.
 */
public final class SiteSkinConfigs {
    private static final String KEY_ID = "flashseats_site_skin_id";
    private static final String KEY_NAME = "flashseats_site_skin_name";
    private static final String DEFAULT_SITE_SKIN_ID = "0";

    private static String siteSkinIdFromConfig;

    private SiteSkinConfigs() {
    }

    private static SharedPreferences preferences() {
        return Settings.getInstance().getSharedPreferences();
    }

    public static String getFlashSeatsSiteSkinId() {
        String picked = preferences().getString(KEY_ID, null);
        if (picked != null) return picked;
        return siteSkinIdFromConfig != null ? siteSkinIdFromConfig : DEFAULT_SITE_SKIN_ID;
    }

    public static String getFlashSeatsSiteSkinName() {
        return preferences().getString(KEY_NAME, "");
    }

    /** The skin the client configuration names; null until one is known. */
    public static String getSiteSkinIdFromConfig() {
        return siteSkinIdFromConfig;
    }

    public static void setSiteSkinIdFromConfig(String siteSkinId) {
        siteSkinIdFromConfig = siteSkinId;
    }

    /** Remembers the skin the user picked. */
    public static void setFlashSeatsSiteSkin(SiteSkin siteSkin) {
        preferences().edit()
                .putString(KEY_ID, String.valueOf(siteSkin.siteSkinId))
                .putString(KEY_NAME, siteSkin.name)
                .apply();
    }
}
