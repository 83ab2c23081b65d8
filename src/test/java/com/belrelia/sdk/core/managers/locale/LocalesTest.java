package com.belrelia.sdk.core.managers.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.utils.CurrencyFormat;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/** The region follows the device locale and the legal urls come from the site's supported locales. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocalesTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(false);
    private final Locale before = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(before);
    }

    @Test
    public void ukDevice_getsTheUkRegionAndItsLegalUrls() {
        Locale.setDefault(Locale.UK);

        LocalesRepository.LegalData legal = AXSSDK.getLocales().fetchSupportedLocales();

        assertEquals(LocalesRepository.RegionData.UK, AXSSDK.getLocales().getRegion());
        assertEquals("https://tickets.example/uk/terms", legal.getTermsUrl());
        assertNull(legal.getPurchaseAgreementUrl());
    }

    @Test
    public void swedishAndJapaneseRegions_useTheirOwnCurrency() {
        assertEquals("SEK", LocalesRepository.RegionData.SE.getCurrencyFormat(null).getCurrency().getCurrencyCode());
        assertEquals("JPY", LocalesRepository.RegionData.JP.getCurrencyFormat(null).getCurrency().getCurrencyCode());
    }

    @Test
    public void aFormattedAmountOfAThousand_parsesBack() {
        Locale.setDefault(Locale.US);
        CurrencyFormat format = LocalesRepository.RegionData.US.getCurrencyFormat(null);

        assertEquals(1234.5, format.parse(format.format(1234.5)).doubleValue(), 0.001);
    }
}
