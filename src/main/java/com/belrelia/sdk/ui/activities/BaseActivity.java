package com.belrelia.sdk.ui.activities;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.core.analytics.AnalyticsUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the legacy screens: tracks the screen's page each time it comes to the front (unless
 * turned off) and shows or hides a progress view of its layout.
 */
@Deprecated
public class BaseActivity extends AppCompatActivity {
    private boolean trackingOnLoadEnabled = true;
    private String trackPageName;
    private String trackPageType;
    private final Map<String, String> trackContextDataOnLoad = new HashMap<>();

    @Override
    protected void onResume() {
        super.onResume();
        if (trackingOnLoadEnabled && trackPageName != null) {
            AnalyticsUtils.trackState(trackPageName, trackPageType, trackContextDataOnLoad);
        }
    }

    public void setTrackingOnLoadEnabled(boolean enabled) {
        trackingOnLoadEnabled = enabled;
    }

    public void setTrackPageName(String pageName) {
        trackPageName = pageName;
    }

    public void setTrackPageType(String pageType) {
        trackPageType = pageType;
    }

    /** The data sent with the page; callers add to it. */
    public Map<String, String> getTrackContextDataOnLoad() {
        return trackContextDataOnLoad;
    }

    public void showProgressBar(int progressBarId) {
        View progressBar = findViewById(progressBarId);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgressBar(int progressBarId) {
        View progressBar = findViewById(progressBarId);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }
}
