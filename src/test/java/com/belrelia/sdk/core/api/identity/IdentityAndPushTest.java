package com.belrelia.sdk.core.api.identity;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.base.AXSEnvironment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ticketing.TicketingServer;

/** The device's identity is registered and linked to the user on sign-in; the push token is registered for its owner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentityAndPushTest {
    // One backend for the class: it keeps the device registered once, as the real one does.
    private static TicketingServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = TicketingServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        AXSSDK.init(context, new AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null));
        AXSSDK.getUser().signOut();
        AXSSDK.Modules.Managers.INSTANCE.getCache().setIdentityPublished(false); // as on a fresh install
        AXSSDK.getUser().getAuth().startAuthFlow().signIn("ada@example.com", "lovelace-42");
    }

    @After
    public void signOut() {
        AXSSDK.getUser().signOut(); // no signed-in user is left for the next test class
    }

    @Test
    public void signIn_registersTheDeviceAndLinksTheUser() {
        String device = AXSSDK.getIdentity().getIdentity().getAxsDeviceId();

        assertEquals("u-1001", server.identity(device).get("user_id").getAsString());
        assertEquals("1", server.identity(device).get("axs_app_id").getAsString());
    }

    @Test
    public void pushToken_isRegisteredForTheSignedInUser() {
        AXSSDK.getNotificationInbox().setPushNotificationsToken("push-123").execute();

        assertEquals("push-123", server.pushToken("u-1001"));
    }
}
