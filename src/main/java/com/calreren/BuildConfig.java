package com.calreren;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Build-time settings of the app. PROP_CONFIG is the configuration of the app's property, as
 * JGOProperty reads it: "apiKey" is required; the others may be absent.
 */
public final class BuildConfig {
    public static final Map<String, String> PROP_CONFIG;

    static {
        Map<String, String> config = new HashMap<>();
        config.put("apiKey", "local-development-key");
        config.put("propName", "Calreren");
        config.put("scheme", "calreren");
        config.put("splashLoaderBar", "#1E88E5");
        config.put("splashLoaderBackground", "#FFFFFF");
        config.put("statusBarTheme", "dark");
        config.put("navigationBarTheme", "dark");
        config.put("supportBeacon", "true");
        config.put("supportUSB", "true");
        PROP_CONFIG = Collections.unmodifiableMap(config);
    }

    private BuildConfig() {
    }
}
