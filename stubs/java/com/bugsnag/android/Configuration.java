// Stand-in for Bugsnag crash reporting (bugsnag-android is not served on Maven Central here): reports
// are written to the device log and kept in memory; nothing is sent anywhere.
package com.bugsnag.android;

import java.util.Collections;
import java.util.Set;

public class Configuration {
    private final String apiKey;
    private final ErrorTypes enabledErrorTypes = new ErrorTypes();
    private Set<String> projectPackages = Collections.emptySet();

    public Configuration(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getApiKey() {
        return apiKey;
    }

    public ErrorTypes getEnabledErrorTypes() {
        return enabledErrorTypes;
    }

    public Set<String> getProjectPackages() {
        return projectPackages;
    }

    public void setProjectPackages(Set<String> projectPackages) {
        this.projectPackages = projectPackages;
    }
}
