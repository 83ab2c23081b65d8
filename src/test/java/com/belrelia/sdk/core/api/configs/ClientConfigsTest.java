package com.belrelia.sdk.core.api.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.SiteSkinConfigs;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.models.flashseats.ClientConfigsResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The client's configuration as the ticketing backend stand-in holds it for the client id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ClientConfigsTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(false);

    @Test
    public void clientConfigs_carryTheSiteSkinAndFlags() {
        ClientConfigsResponse configs = AXSSDK.Modules.Repositories.INSTANCE.getClientConfigs().fetchClientConfigs().execute().getData();

        assertEquals("Demo Arena", configs.client_name);
        assertEquals("28", configs.getSiteConfigId());
        assertEquals("28", SiteSkinConfigs.getSiteSkinIdFromConfig()); // the find-tickets screen's skin
        assertFalse(configs.isAxsEnabled());
    }
}
