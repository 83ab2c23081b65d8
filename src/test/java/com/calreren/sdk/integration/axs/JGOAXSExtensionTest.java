package com.calreren.sdk.integration.axs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import actions.Action;
import actions.ActionFactory;
import actions.TestScene;
import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.ui.content.auth.AXSSignInActivity;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.network.models.JGOActionModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.ticketing.TicketingServer;

/** The ticketing bridge, as the running app loads it by class name: set up from the client globals, and its action. */
@RunWith(RobolectricTestRunner.class)
public class JGOAXSExtensionTest {
    /** What the app's start does with the globals the scene backend sends. */
    private static void receiveClientGlobals() {
        Map<String, Object> values = new HashMap<>();
        values.put("AXS_CLIENT_ID", "1_demo");
        values.put("AXS_CLIENT_SECRET", "demo-secret");
        TestScene.context().rootRenderer.getAppConfig().globals.setValues(values);
    }

    @Test
    public void clientGlobalsInitialiseTheSdkAgainstTheHostString() {
        Settings.getInstance().setApiHost(null);
        receiveClientGlobals();

        assertEquals("http://localhost:18090", Settings.getInstance().getApiHost());
        assertEquals("1_demo", AXSSDK.INSTANCE.getConfig().getClientId());
        assertEquals("demo-secret", Settings.getInstance().getClientSecret());
        assertFalse(AXSSDK.getUser().isAuthorized());
    }

    @Test
    public void showTickets_signedOut_opensTheSignInScreenOfTheSdkSetUpAgainstTheBackend() throws Exception {
        TicketingServer server = TicketingServer.start(0);
        try {
            Settings.getInstance().setApiHost(server.rootUrl());
            receiveClientGlobals();
            AXSSDK.getUser().signOut();
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // A box's handler runs the action: the app's factory asks its extensions for the type.
            Action action = new ActionFactory(TestScene.app().actionExecutor).createAction(TestScene.box(),
                    new JGOActionModel(Collections.singletonList("AXS_SHOW_TICKETS")), JGOCauseType.CT_BUTTON_PRESS);
            assertTrue(TestScene.run(action).isCompleted());

            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(AXSSignInActivity.class.getName(), started.intent.getComponent().getClassName());
            // The SDK it opens is set up against the backend stand-in.
            assertNotNull(AXSSDK.Modules.Repositories.INSTANCE.getClientConfigs().fetchClientConfigs().execute().getData());
        } finally {
            server.stop();
        }
    }
}
