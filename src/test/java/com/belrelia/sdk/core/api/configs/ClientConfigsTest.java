package com.belrelia.sdk.core.api.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.base.AXSEnvironment;
import com.belrelia.sdk.core.models.flashseats.ClientConfigsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ticketing.TicketingServer;

/** The client's configuration as the ticketing backend stand-in holds it for the client id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientConfigsTest {
    private TicketingServer server;

    @Before
    public void setUp() throws Exception {
        server = TicketingServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        AXSSDK.init(context, new AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void clientConfigs_carryTheSiteSkinAndFlags() {
        ClientConfigsResponse configs = AXSSDK.Modules.Repositories.INSTANCE.getClientConfigs().fetchClientConfigs().execute().getData();

        assertEquals("Demo Arena", configs.client_name);
        assertEquals("28", configs.getSiteConfigId());
        assertFalse(configs.isAxsEnabled());
    }
}
