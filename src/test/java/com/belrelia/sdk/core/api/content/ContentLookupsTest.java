package com.belrelia.sdk.core.api.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.base.AXSEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubs.ticketing.TicketingServer;

/** Content lookups against the ticketing backend stand-in: events, venues and artists by id, search, places. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentLookupsTest {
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
    public void eventVenueAndArtist_areFoundByTheirIds() {
        assertEquals("Main Hall", AXSSDK.getEvents().getEventById("e-1").execute().getData().getVenue().getTitle());
        assertEquals("Springfield", AXSSDK.getVenues().getVenueById(1L).execute().getData().getCity());
        assertEquals("The Quartet", AXSSDK.getArtists().getArtistById("a-1").execute().getData().getName());
        assertNull(AXSSDK.getEvents().getEventById("e-404").execute().getData());
    }

    @Test
    public void searchAndPlaces_matchTheTerm() {
        assertEquals("Winter Concert", AXSSDK.getSearch().searchByTerm("winter", null).execute().getData().get(0).getTitle());
        assertEquals("Springfield", AXSSDK.getLocation().getLocationsByKeyword("spring").execute().getData().get(0).getCity());
        assertEquals("Chicago, IL", AXSSDK.getLocation().getLocationById(6L).execute().getData().getLabel());
    }
}
