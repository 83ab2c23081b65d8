package com.calreren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.bridge.AppCycleAdapter;

import com.calreren.app.JGOApplication;
import com.calreren.sdk.android.ui.JGOMainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.keystore.AndroidKeyStoreStandIn;

/**
 * The public SDK calls on the delegate the application builds at start: the start intent, the
 * data request that answers as a "jgo_get_data" event, extra data, and the counters and player id
 * of a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class JGOSDKDelegateTest {
    @BeforeClass
    public static void deviceKeyStore() {
        AndroidKeyStoreStandIn.install();
    }

    @Test
    public void publicCallsOfAFreshStart() {
        JGOApplication app = (JGOApplication) RuntimeEnvironment.getApplication();
        JGOSDKDelegate sdk = app.getJgoSDKDelegate();

        sdk.startCalreren(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JGOMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // The manifest declares the activity the start intent names.
        assertNotNull(app.getPackageManager().resolveActivity(started, 0));

        List<JGOSDKEvent> events = new ArrayList<>();
        sdk.addObserver(events::add);
        sdk.getCalrerenData(JGOSDKDataType.SESSION_KEY);
        assertEquals(1, events.size());
        assertEquals("jgo_get_data", events.get(0).getType());
        assertTrue(events.get(0).getData(), events.get(0).getData().contains(JGOSDKDataType.SESSION_KEY.getJsonName()));

        sdk.setExtraData(Collections.singletonMap("seat", "12B"));
        assertTrue(sdk.getExtraData(), sdk.getExtraData().contains("12B"));

        assertNull(sdk.getPlayerId());
        assertEquals(0, sdk.getUnreadMessageCount());
        assertEquals(0, sdk.getUnreadOffersCount());
        // The app's start reaches the start listeners: the audio switch exists and is on.
        assertTrue(sdk.getSingletons().audio.isAudioEnabled());
    }

    @Test
    public void storedVersionsCompareByTheirNumbers() {
        JGOApplication app = (JGOApplication) RuntimeEnvironment.getApplication();
        JGOSDKDelegate sdk = app.getJgoSDKDelegate();
        int[] cleared = {0};
        sdk.getSingletons().appCycleEvents.subscribe(action -> action.attach(new AppCycleAdapter() {
            @Override
            public void onClearAppData() {
                cleared[0]++;
            }
        }));
        String running = sdk.getSingletons().platformInfo.getSdkVersion(); // "3.2.211113"

        // A newer version than the running one keeps the app's data.
        sdk.getSingletons().preferences.setAppVersion("3.10.0");
        new JGOSDKDelegate(sdk.getAndroidComponent(), app);
        assertEquals(running, 0, cleared[0]);

        // An older one is an upgrade, which clears it.
        sdk.getSingletons().preferences.setAppVersion("3.2.99999");
        new JGOSDKDelegate(sdk.getAndroidComponent(), app);
        assertEquals(running, 1, cleared[0]);
    }
}
