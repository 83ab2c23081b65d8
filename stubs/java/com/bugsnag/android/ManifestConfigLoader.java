// Stand-in for Bugsnag crash reporting (bugsnag-android is not served on Maven Central here): reports
// are written to the device log and kept in memory; nothing is sent anywhere.
package com.bugsnag.android;

import android.os.Bundle;

/** Reads the API key from the manifest's meta-data, as the real loader does. */
public class ManifestConfigLoader {
    public Configuration load(Bundle data, String userSuppliedApiKey) {
        String apiKey = data != null ? data.getString("com.bugsnag.android.API_KEY", userSuppliedApiKey) : userSuppliedApiKey;
        return new Configuration(apiKey);
    }
}
