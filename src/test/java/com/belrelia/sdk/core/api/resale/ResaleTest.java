package com.belrelia.sdk.core.api.resale;

import static org.junit.Assert.assertEquals;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.TicketingTestSetup;
import com.belrelia.sdk.core.models.AXSAddCreditCardInfo;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.PaymentSettlementMethod;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The Flash marketplace: an event's listings, the buyer's fees and payment methods, buying, the seat map, and the member's own listings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResaleTest {
    @Rule
    public final TicketingTestSetup backend = new TicketingTestSetup(true);

    @Test
    public void buyingAListing_withTheMembersCard_takesItOffTheMarket() {
        ResaleRepository resale = AXSSDK.getResale();
        AXSSDK.getUser().getBank().addCreditCard(501L, 9001L, "1", new AXSAddCreditCardInfo(1, "1 Main St", null,
                "10001", 33, "New York", 1, "Ada Byron", "4111111111111111", 12, "123", 2030)).execute();

        OfferList listing = resale.getOfferListingsForEvent("3001").execute().getData().offerListings.get(0);
        assertEquals(92.0, resale.getBuyerFeeForListing(String.valueOf(listing.offerListingId), 2).execute().getData().totalPrice, 0.001);
        PaymentSettlementMethod card = resale.getPaymentMethods().execute().getData().getPaymentSettlementMethods().get(0);
        assertEquals("Visa ****1111", card.displayName);

        assertEquals("200", resale.buyOfferListing(String.valueOf(listing.offerListingId), 2, card.settlementMethodId).execute().getData().statusCode);

        assertEquals(0, resale.getOfferListingsForEvent("3001").execute().getData().offerListings.size());
        assertEquals("https://maps.example/3001.svg", resale.getEventSeatMapsUrlByEventId("3001").execute().getData());
    }

    @Test
    public void listedEvents_areTheMembersOwnListings() {
        List<OfferList> own = AXSSDK.getResale().getListedEvents().execute().getData().offerListings;

        assertEquals(1, own.size());
        assertEquals(7003, own.get(0).offerListingId);
    }
}
