package com.belrelia.sdk.core.api.identity;

import static org.junit.Assert.assertEquals;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The device's identity is registered and linked to the user on sign-in; the push token is registered for its owner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentityAndPushTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(false);

    @Before
    public void setUp() {
        AXSSDK.Modules.Managers.INSTANCE.getCache().setIdentityPublished(false); // as on a fresh install
        TicketingTestSetup.signIn(TicketingTestSetup.PASSWORD);
    }

    @Test
    public void signIn_registersTheDeviceAndLinksTheUser() {
        String device = AXSSDK.getIdentity().getIdentity().getAxsDeviceId();

        assertEquals("u-1001", backend.server.identity(device).get("user_id").getAsString());
        assertEquals("1", backend.server.identity(device).get("axs_app_id").getAsString());
    }

    @Test
    public void pushToken_isRegisteredForTheSignedInUser() {
        AXSSDK.getNotificationInbox().setPushNotificationsToken("push-123").execute();

        assertEquals("push-123", backend.server.pushToken("u-1001"));
    }
}
