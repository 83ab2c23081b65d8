package com.belrelia.sdk.core.api.user.geography;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.base.AXSEnvironment;
import com.belrelia.sdk.core.models.AXSCountry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.ticketing.TicketingServer;

/** Countries come with their states grouped under them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountriesTest {
    private TicketingServer server;

    @Before
    public void setUp() throws Exception {
        server = TicketingServer.start(0);
        Context context = RuntimeEnvironment.getApplication();
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        AXSSDK.init(context, new AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null));
        AXSSDK.getUser().getAuth().startAuthFlow().signIn("ada@example.com", "lovelace-42");
    }

    @After
    public void tearDown() {
        AXSSDK.getUser().signOut(); // no signed-in user is left for the next test class
        server.stop();
    }

    @Test
    public void countries_holdTheirStates() {
        List<AXSCountry> countries = AXSSDK.getGeo().getCountries(501L, "1").execute().getData();

        assertEquals("United States", countries.get(0).getName());
        assertEquals(2, countries.get(0).getStates().size());
        assertEquals(0, countries.get(1).getStates().size());
    }
}
