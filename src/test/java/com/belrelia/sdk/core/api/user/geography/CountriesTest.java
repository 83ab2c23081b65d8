package com.belrelia.sdk.core.api.user.geography;

import static org.junit.Assert.assertEquals;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.models.AXSCountry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Countries come with their states grouped under them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountriesTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);

    @Test
    public void countries_holdTheirStates() {
        List<AXSCountry> countries = AXSSDK.getGeo().getCountries(501L, "1").execute().getData();

        assertEquals("United States", countries.get(0).getName());
        assertEquals(2, countries.get(0).getStates().size());
        assertEquals(0, countries.get(1).getStates().size());
    }
}
