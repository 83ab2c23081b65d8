package com.belrelia.sdk.core.api.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Content lookups against the ticketing backend stand-in: events, venues and artists by id, search, places. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentLookupsTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(false);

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
