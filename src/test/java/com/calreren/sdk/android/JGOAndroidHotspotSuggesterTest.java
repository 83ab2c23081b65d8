package com.calreren.sdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;

import org.robolectric.RuntimeEnvironment;

import app.bridge.LogSink;
import app.imaging2.WifiSecurity;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.util.JGOLogLevel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A hotspot is suggested to Wi-Fi; suggestions of other networks made before are withdrawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JGOAndroidHotspotSuggesterTest {
    @Test
    public void suggestsOnlyTheCurrentHotspot() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> log = new ArrayList<>();
        JGOLogger logger = new JGOLogger(new LogSink() {
            @Override public boolean isEnabled() { return true; }
            @Override public void log(JGOLogLevel level, String tag, String message, Throwable t) { log.add(message); }
        }, null, null, null);
        JGOAndroidHotspotSuggester suggester = new JGOAndroidHotspotSuggester(app, logger);

        suggester.suggest(new WifiSecurity.WPA2("Venue", false, "secret-1"));
        suggester.suggest(new WifiSecurity.Open("Lounge", true));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        List<WifiNetworkSuggestion> suggestions = wifi.getNetworkSuggestions();
        assertEquals(1, suggestions.size());
        assertEquals("Lounge", suggestions.get(0).getSsid());
        assertTrue(suggestions.get(0).isUserInteractionRequired());
        assertTrue(log.toString(), log.get(log.size() - 1).endsWith("Success"));
    }
}
