package com.belrelia.sdk.core;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.belrelia.sdk.core.base.AXSEnvironment;
import com.belrelia.sdk.core.flows.AuthFlow;
import com.belrelia.sdk.core.managers.locale.LocalesRepository;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Locale;

import stubs.ticketing.TicketingServer;

/**
 * The ticketing core tests' set-up, as a rule: a backend stand-in on loopback for each test and the SDK set up
 * against it as the app's bridge does (Settings, then AXSSDK.init with the day-of-event intent); the seeded member
 * signed in when asked. After the test it signs out, so no signed-in user is left for the next test class.
 */
public final class TicketingTestSetup extends ExternalResource {
    public static final String EMAIL = "ada@example.com";
    public static final String PASSWORD = "lovelace-42";
    private final boolean signedIn;
    public TicketingServer server;

    public TicketingTestSetup(boolean signedIn) {
        this.signedIn = signedIn;
    }

    @Override
    protected void before() throws IOException {
        server = TicketingServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        AXSSDK.init(context, new AXSSDK.Config.Builder(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1")
                .setDayOfEventPushNotificationEnabled(PendingIntent.getActivity(context, 0,
                        new Intent(context, Activity.class), PendingIntent.FLAG_IMMUTABLE)).build());
        AXSSDK.getUser().signOut();
        // The region as a fresh start reads it from the device locale (an earlier test may have changed both).
        AXSSDK.getLocales().setRegion(LocalesRepository.RegionData.Companion.fromLocale(Locale.getDefault()));
        if (signedIn) signIn(PASSWORD);
    }

    public static AuthFlow.Result signIn(String password) {
        return AXSSDK.getUser().getAuth().startAuthFlow().signIn(EMAIL, password);
    }

    @Override
    protected void after() {
        AXSSDK.getUser().signOut();
        server.stop();
    }
}
