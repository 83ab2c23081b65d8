package com.belrelia.sdk.ui.activities.flashseats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.AXSSDK;
import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.SiteSkinConfigs;
import com.belrelia.sdk.core.base.AXSEnvironment;
import com.belrelia.sdk.core.managers.flashseats.marketplace.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.core.models.flashseats.SiteSkin;
import com.belrelia.sdk.core.events.flashseats.OnRetrieveOfferListingsListener;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.AvailableTicketsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ChangeTicketFilterOptionsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ConfirmPhoneNumberActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.EventMapOverlayActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsWizardActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.PhoneCodeVerificationActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search.SearchOverlayActivity;
import com.belrelia.sdk.ui.custom.ui.PanImageView;
import com.belrelia.sdk.ui.presentation.marketplace.LocationFilterActivity;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.ticketing.TicketingServer;

/** The legacy marketplace screens, each opened from its own intent, against the ticketing backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MarketplaceScreensTest {
    private static TicketingServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = TicketingServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        try { Picasso.setSingletonInstance(new Picasso.Builder(context).build()); } catch (IllegalStateException alreadyDone) { }
        Settings.getInstance().setApiHost(server.rootUrl());
        Settings.getInstance().setClientProperties("1", "1_demo", "demo-secret", context);
        AXSSDK.init(context, new AXSSDK.Config(AXSEnvironment.PRODUCTION, "1_demo", "demo-secret", "1", null, null));
        AXSSDK.getUser().getAuth().startAuthFlow().signIn("ada@example.com", "lovelace-42");
        SiteSkin chicago = new SiteSkin();
        chicago.siteSkinId = 28;
        chicago.name = "Chicago";
        SiteSkinConfigs.setFlashSeatsSiteSkin(chicago);
    }

    /** Runs the main looper (and its clock) until [done] holds, while the server answers. */
    private static boolean waitFor(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        return false;
    }

    /** A tap, a second after the last one (the screens drop taps that come quicker). */
    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(view.performClick());
    }

    private static List<Offer> loadOffers() {
        final List<Offer> loaded = new ArrayList<>();
        final boolean[] done = {false};
        MarketPlaceManager.getInstance().getOfferListings(new OnRetrieveOfferListingsListener() {
            public void onRetrieveOfferListingSuccess(List<Offer> offers) { loaded.addAll(offers); done[0] = true; }
            public void onRetrieveOfferListingFailed(BaseResonseModel errorResponse) { done[0] = true; }
        });
        assertTrue(waitFor(() -> done[0]));
        return loaded;
    }

    private static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView) found.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) found.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    private static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void findTickets_listsTheLocationsEventsByDateAndFiltersThemByType() {
        Activity activity = Robolectric.buildActivity(FindTicketsActivity.class).setup().get();

        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.offers_list)).contains("Winter Concert")));
        assertEquals("Chicago", ((TextView) activity.findViewById(R.id.location_text)).getText().toString());
        List<String> shown = texts(activity.findViewById(R.id.offers_list));
        assertTrue(shown.indexOf("Bulls vs Knicks") < shown.indexOf("Winter Concert"));

        ((Spinner) activity.findViewById(R.id.eventTypesSpinner)).setSelection(2); // music
        assertTrue(waitFor(() -> rows(activity, R.id.offers_list) == 1));
        assertTrue(texts(activity.findViewById(R.id.offers_list)).contains("Winter Concert"));
    }

    @Test
    public void findTickets_aTapWhileTheListIsRefreshedIsDropped() {
        FindTicketsActivity activity = Robolectric.buildActivity(FindTicketsActivity.class).setup().get();
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.offers_list)).contains("Winter Concert")));
        RecyclerView list = activity.findViewById(R.id.offers_list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        activity.setUpListView(MarketPlaceManager.getInstance().getOffers()); // its rows are bound again on the next frame
        assertTrue(list.getChildAt(1).performClick());

        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wizard_loadsTheEventsListingsAndStepsFromQuantityToPriceToTheAvailableTickets() {
        Offer offer = loadOffers().get(1);
        assertEquals("Bulls vs Knicks", offer.getEvent().getName());
        Intent intent = new Intent(context, FindTicketsWizardActivity.class).putExtra("selectedOffer", offer.getOfferId());
        Activity activity = Robolectric.buildActivity(FindTicketsWizardActivity.class, intent).setup().get();
        Button next = activity.findViewById(R.id.wizardNext);

        assertTrue(waitFor(next::isEnabled));
        FindTicketOptions options = FindTicketOptions.getInstance();
        assertEquals(4f, options.getMaxQuantity(), 0f);
        assertEquals(25f, options.getMinPrice(), 0f);
        assertEquals(60f, options.getSelectedPrice(), 0f);
        List<String> sections = new ArrayList<>();
        for (Section section : options.getSections()) sections.add(section.getSectionTitle());
        assertEquals(List.of("All sections", "101", "102"), sections);

        click(next); // quantity -> price range
        click(next); // price range -> the available tickets
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AvailableTicketsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Bulls vs Knicks", new Gson().fromJson(started.getStringExtra("selectedOffer"), Offer.class).getEvent().getName());
    }

    @Test
    public void availableTickets_listsTheListingsThatFitTheOptionsCheapestFirst() {
        Offer offer = loadOffers().get(1);
        FindTicketOptions options = FindTicketOptions.getInstance();
        options.reset(); // two tickets
        options.setOfferLists(AXSSDK.getResale().getOfferListingsForEvent("3002").execute().getData().offerListings);
        options.setMinPrice(25f);
        options.setSelectedPrice(59f);
        Section all = new Section();
        all.setSectionTitle("All sections");
        all.setIsSelected(true);
        options.setSections(new ArrayList<>(List.of(all)));
        Intent intent = new Intent(context, AvailableTicketsActivity.class).putExtra("selectedOffer", new Gson().toJson(offer));

        Activity activity = Robolectric.buildActivity(AvailableTicketsActivity.class, intent).setup().get();

        assertTrue(waitFor(() -> rows(activity, R.id.offers_list) == 1)); // the $60 listing is over the price
        assertEquals("2 tickets, $25.00 to $59.00, All sections",
                ((TextView) activity.findViewById(R.id.txtFilterOptionsNotes)).getText().toString());
        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.offers_list)).contains("$25.00")));
    }

    @Test
    public void filterOptions_applyCopiesTheEditedQuantityBack() {
        FindTicketOptions options = FindTicketOptions.getInstance();
        options.reset();
        options.setMaxQuantity(4);
        ChangeTicketFilterOptionsActivity activity = Robolectric.buildActivity(ChangeTicketFilterOptionsActivity.class).setup().get();

        assertTrue(waitFor(() -> activity.findViewById(R.id.fsSeekBar) != null));
        ((SeekBar) activity.findViewById(R.id.fsSeekBar)).setProgress(3);
        assertEquals(2, options.getSelectedQuantity()); // only the working copy changed so far
        activity.findViewById(R.id.btnApplyFilter).performClick();

        assertEquals(4, options.getSelectedQuantity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmPhoneNumber_sendsACodeAndTheCodeScreenAcceptsIt() {
        MarketPlaceManager.getInstance().fetchCountries();
        assertTrue(waitFor(() -> MarketPlaceManager.getInstance().getCountries().size() == 2));
        Offer offer = loadOffers().get(0);
        Intent intent = new Intent(context, ConfirmPhoneNumberActivity.class).putExtra("selectedOffer", new Gson().toJson(offer));
        ConfirmPhoneNumberActivity activity = Robolectric.buildActivity(ConfirmPhoneNumberActivity.class, intent).setup().get();

        ((Spinner) activity.findViewById(R.id.county)).setSelection(1);
        ((EditText) activity.findViewById(R.id.txtPhoneNumber)).setText("3125550100");
        click(activity.findViewById(R.id.btnNext));

        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent codeScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneCodeVerificationActivity.class.getName(), codeScreen.getComponent().getClassName());
        PhoneCodeVerificationActivity verify = Robolectric.buildActivity(PhoneCodeVerificationActivity.class, codeScreen).setup().get();
        ((EditText) verify.findViewById(R.id.txtVerificationCode)).setText(server.codeSentTo("13125550100"));
        click(verify.findViewById(R.id.btnVerify));
        assertTrue(verify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }

    @Test
    public void eventMap_showsTheVenueNameOverItsMap() {
        Intent intent = new Intent(context, EventMapOverlayActivity.class)
                .putExtra("VenueName", "Lakeside Hall").putExtra("VenueMapURL", server.rootUrl() + "/maps/3001.png");

        Activity activity = Robolectric.buildActivity(EventMapOverlayActivity.class, intent).setup().get();

        assertEquals("Lakeside Hall", activity.getTitle().toString());
        assertTrue(activity.findViewById(R.id.eventSeatMap) instanceof PanImageView);
    }

    @Test
    public void search_findsTheEventsWhoseNameHoldsTheText() {
        loadOffers();
        Activity activity = Robolectric.buildActivity(SearchOverlayActivity.class).setup().get();
        assertEquals(4, rows(activity, R.id.offers_list)); // a sports and a music header, each with its event

        ((SearchView) activity.findViewById(R.id.search_suggest_bar)).setQuery("bulls", false);
        assertTrue(waitFor(() -> rows(activity, R.id.offers_list) == 2));

        ((SearchView) activity.findViewById(R.id.search_suggest_bar)).setQuery("opera", false);
        assertTrue(waitFor(() -> activity.findViewById(R.id.noResultsTextView).getVisibility() == View.VISIBLE));
    }

    @Test
    public void locationFilter_listsTheLocationsAndAPickOpensItsMarketplace() {
        Activity activity = Robolectric.buildActivity(LocationFilterActivity.class).setup().get();

        assertTrue(waitFor(() -> texts(activity.findViewById(R.id.locations_list)).contains("New York")));
        assertEquals(List.of("Chicago", "New York"), texts(activity.findViewById(R.id.locations_list)));
        RecyclerView list = activity.findViewById(R.id.locations_list);
        list.getChildAt(1).performClick();

        assertEquals("31", SiteSkinConfigs.getFlashSeatsSiteSkinId());
        assertEquals(FindTicketsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
