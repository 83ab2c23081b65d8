package com.belrelia.sdk.core.managers.locale;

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

import java.util.Locale;

import stubs.ticketing.TicketingServer;

/** The region follows the device locale and the legal urls come from the site's supported locales. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalesTest {
    private TicketingServer server;
    private final Locale before = Locale.getDefault();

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
        Locale.setDefault(before);
        server.stop();
    }

    @Test
    public void ukDevice_getsTheUkRegionAndItsLegalUrls() {
        Locale.setDefault(Locale.UK);

        LocalesRepository.LegalData legal = AXSSDK.getLocales().fetchSupportedLocales();

        assertEquals(LocalesRepository.RegionData.UK, AXSSDK.getLocales().getRegion());
        assertEquals("https://tickets.example/uk/terms", legal.getTermsUrl());
        assertNull(legal.getPurchaseAgreementUrl());
    }
}
