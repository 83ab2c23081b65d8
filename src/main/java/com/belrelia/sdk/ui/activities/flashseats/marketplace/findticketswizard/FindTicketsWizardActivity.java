/*
 * Runs a step-by-step ticket filter for one event before showing the available tickets. onCreate
 * turns the serialized offer from the intent back into an Offer, resets the shared
 * FindTicketOptions, requests the event's listings and builds the expandable list. When the
 * listings arrive, their quantity and price bounds and section names are written into
 * FindTicketOptions and the quantity step opens. The Next button then moves to the price step, and
 * from there opens AvailableTicketsActivity with the offer as JSON. Expanding any group records an
 * analytics page for its step. currentWizardType, offer and the FindTicketOptions singleton are
 * the state these steps share.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.events.flashseats.OnQuantityOfferListingsListener;
import com.belrelia.sdk.core.managers.flashseats.marketplace.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.ChangeTicketFilterOptionsAdapter;
import com.belrelia.sdk.ui.enums.WizardType;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;
import com.belrelia.sdk.ui.presentation.myevents.events.OfferEventView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.Gson;

@Deprecated
public class FindTicketsWizardActivity extends FlashSeatsActivity {

    /**
     * Holds the listings from the last successful request; the same list is also stored in
     * FindTicketOptions.
     */
    public List<OfferList> offerList;
    /**
     * Current step: NONE until listings arrive, then QUANTITY, then PRICERANGE. It decides what
     * Next does and how many groups selectGroup visits.
     */
    private WizardType currentWizardType;
    private ChangeTicketFilterOptionsAdapter ticketFilterOptionsAdapter;
    private ExpandableListView ticketFilterOptionsView;
    private Button btnNext;
    private Offer offer;

    /**
     * Invokes GetOfferListingsForEvent API to load the available ticket options
     * When it returns success, this method will show the list with activity display
     */
    private void getOfferListings(String eventId) {
        // Blocks user input until either callback hides the bar.
        showProgressBarWithOutUserInteraction(R.id.progress_bar);
        MarketPlaceManager.getInstance().getOfferListingsForEvent(eventId, new OnQuantityOfferListingsListener() {
            @Override
            public void onQuantityOfferListingSuccess(List<OfferList> offerListings) {
                offerList = offerListings;
                ArrayList<Float> quantities = new ArrayList<>();
                ArrayList<Float> prices = new ArrayList<>();
                HashSet<String> names = new HashSet<>();
                List<Section> arSections = new ArrayList<>();
                List<Section> filterArSections = new ArrayList<>();

                // The "all sections" entry always goes first and starts selected, ahead of the
                // named sections.
                Section section = new Section();
                section.setSectionTitle(getString(R.string.axs_txt_all_section));
                section.setIsSelected(true);
                arSections.add(section);

                // One pass collects every quantity and price, while the HashSet drops repeated
                // section names.
                for (OfferList ticket : offerListings) {
                    quantities.add(Float.valueOf(ticket.quantityAvailable));
                    prices.add(Float.valueOf(ticket.askPrice));
                    names.add(ticket.sectionName);
                }
                for (String name : names) {
                    Section str = new Section();
                    str.setSectionTitle(name);
                    filterArSections.add(str);
                }

                // HashSet order is arbitrary, so the sections are sorted by title with
                // String.compareTo, which is case-sensitive: "B" sorts before "a".
                Collections.sort(filterArSections, new SectionComparator());
                arSections.addAll(filterArSections);

                // With no listings all three bounds become 0. Asks of 40, 25 and 60 give a min of
                // 25 and a max of 60.
                float maxQuantity = quantities.size() > 0 ? Collections.max(quantities) : 0;
                float minPrice = prices.size() > 0 ? Collections.min(prices) : 0;
                float maxPrice = prices.size() > 0 ? Collections.max(prices) : 0;

                FindTicketOptions options = FindTicketOptions.getInstance();
                options.setMaxQuantity(maxQuantity);
                options.setMinPrice(minPrice);
                options.setMaxPrice(maxPrice);
                // Starts the price ceiling at the highest ask, so no listing is excluded until the
                // user lowers it.
                options.setSelectedPrice(options.getMaxPrice());
                options.setSections(new ArrayList<>(arSections));
                options.setOfferLists(offerList);

                // Enters the quantity step with one visible row expanded, and enables Next now
                // that options exist.
                currentWizardType = WizardType.QUANTITY;
                ticketFilterOptionsAdapter.setNumberOfRows(1);
                selectGroup(0, true);
                btnNext.setEnabled(true);
                hideProgressBarWithInteraction(R.id.progress_bar);
            }

            @Override
            public void onQuantityOfferListingFailed(BaseResonseModel errorResponse) {
                // Shows the server's first error message when one is present, else a generic
                // failure note.
                if (errorResponse != null && errorResponse.errorMessages != null && errorResponse.errorMessages.length > 0) {
                    Toast.makeText(FindTicketsWizardActivity.this, errorResponse.errorMessages[0], Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(FindTicketsWizardActivity.this, getString(R.string.axs_note_fetching_offers_failed), Toast.LENGTH_LONG).show();
                }
                hideProgressBarWithInteraction(R.id.progress_bar);
            }
        });
    }

    /**
     * Moves the wizard from the quantity phase to the price range phase.
     * From the price range or section phase it opens AvailableTicketsActivity with the serialized offer.
     */
    private void handleNextBtnTap() {
        // In NONE no case matches, so Next does nothing before listings load.
        switch (currentWizardType) {
            case QUANTITY:
                currentWizardType = WizardType.PRICERANGE;
                ticketFilterOptionsAdapter.setNumberOfRows(2);
                selectGroup(1, true);
                break;
            case PRICERANGE:
                // The price and section steps both end the wizard the same way, passing the offer
                // as JSON under "selectedOffer".
                Intent availableTicketIntent = new Intent(this, AvailableTicketsActivity.class);
                availableTicketIntent.putExtra("selectedOffer",
                        new Gson().toJson(offer));
                startActivity(availableTicketIntent);

                break;
            case SECTION:

                Intent intent = new Intent(this, AvailableTicketsActivity.class);
                intent.putExtra("selectedOffer",
                        new Gson().toJson(offer));
                startActivity(intent);

                break;
        }
    }

    /**
     * Performs the wizard tracking Analytics
     *
     * @param wizardType - Wizard type
     */
    public void performWizardTracking(WizardType wizardType) {

        //Merging the custom event data into default context data
        Map<String, String> wizardContextData = AnalyticsUtils.contextDataForEvent(offer.getEvent());
        // Needs offer to be set, which onCreate does before any tracking runs; keys with the same
        // name are overwritten.
        getTrackContextDataOnLoad().putAll(wizardContextData);

        // NONE sets no page name or event.
        switch (wizardType) {
            case QUANTITY:
                setTrackPageName("fs filter: qty of tickets");
                getTrackContextDataOnLoad().put("events", "event144");
                break;
            case PRICERANGE:
                setTrackPageName("fs filter: price range");
                getTrackContextDataOnLoad().put("events", "event145");
                break;
            case SECTION:
                setTrackPageName("fs filter: section");

                // Locale.US keeps a dot as the decimal separator whatever the device locale, so
                // 12.5 becomes "12.50".
                String minimumPrice = String.format(Locale.US, "%.2f", FindTicketOptions.getInstance()
                        .getMinPrice());
                String maximumPrice = String.format(Locale.US, "%.2f", FindTicketOptions.getInstance()
                        .getSelectedPrice());
                getTrackContextDataOnLoad().put("eVar44", minimumPrice);
                getTrackContextDataOnLoad().put("eVar45", maximumPrice);

                getTrackContextDataOnLoad().put("events", "event146");
                break;
        }

        // A page type is only set once a step is active.
        if (wizardType != WizardType.NONE) {
            setTrackPageType("fs purchase flow");
        }
    }

    /**
     * Highlights the respective expandable list view row based on the current wizard phase
     *
     * @param groupPosition - Selected group position
     * @param expand        - Expand flag
     */
    private void selectGroup(int groupPosition, boolean expand) {
        // Visits only groups whose index is below the current step's ordinal. The chosen group is
        // expanded when asked, and the others are collapsed, so at most one visited group stays
        // open.
        for (int i = 0; i < currentWizardType.ordinal(); i++) {
            if (i != groupPosition) {
                ticketFilterOptionsView.collapseGroup(i);
            } else {
                if (expand) {
                    ticketFilterOptionsView.expandGroup(i);
                }
            }
        }
    }

    private void setUpListView() {
        ticketFilterOptionsView = findViewById(R.id.filterOptionsList);
        ticketFilterOptionsAdapter = new ChangeTicketFilterOptionsAdapter(this);
        ticketFilterOptionsView.setAdapter(ticketFilterOptionsAdapter);
        ticketFilterOptionsAdapter.setNumberOfRows(1);
        selectGroup(0, true);

        ticketFilterOptionsView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // The group index is shifted by one to pick the step: group 0 is looked up as
                // value 1, group 1 as 2.
                performWizardTracking(WizardType.getValue(groupPosition + 1));
                // Passes false because the group is already expanding; this call only collapses
                // the others.
                selectGroup(groupPosition, false);
            }
        });
    }

    /**
     * Map the onClickListener for UI object
     */
    public final View.OnClickListener btnNextOnClickListener = new OnIntendedClickListener() {
        @Override
        public void onIntendedClick() {
            handleNextBtnTap();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_activity_find_tickets_wizard);

        // The extra holds the offer as JSON, and MarketPlaceManager turns it back into an Offer.
        String serializedOffer = getIntent().getStringExtra("selectedOffer");
        offer = MarketPlaceManager.getInstance()
                .getOffer(serializedOffer);
        Event event = offer.getEvent();
        OfferEventView eventDetails = findViewById(R.id.event_details_fragment);
        if (eventDetails != null) {
            eventDetails.setOrder(event);
        }

        btnNext = findViewById(R.id.wizardNext);
        if (btnNext != null) {
            btnNext.setOnClickListener(btnNextOnClickListener);
            // Next stays disabled until listings arrive and the quantity step is set up.
            btnNext.setEnabled(false);
        }
        currentWizardType = WizardType.NONE;
        // Clears values left in the shared options by an earlier run before new bounds are
        // written.
        FindTicketOptions.getInstance()
                .reset();
        // The success callback uses the adapter, list view and button set up here and in
        // setUpListView, so they must all exist by the time it runs.
        getOfferListings(event.getEventId());
        setUpListView();
        setTrackingOnLoadEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records the current step each time the screen returns to the foreground.
        performWizardTracking(currentWizardType);
        setNavigationTitle();
    }

    /**
     * Sets navigation title for Marketplace
     */
    public void setNavigationTitle() {
        if (!TextUtils.isEmpty(Settings.getInstance()
                .getMarketplaceNavigationTitle())) {
            getSupportActionBar().setTitle(Settings.getInstance()
                    .getMarketplaceNavigationTitle());
        } else {
            getSupportActionBar().setTitle(getString(R.string.axs_title_find_tickets));
        }
    }

    /**
     * Orders sections by title using plain String ordering.
     */
    public class SectionComparator implements Comparator<Section> {
        @Override
        public int compare(Section o1, Section o2) {
            return o1.getSectionTitle()
                    .compareTo(o2.getSectionTitle());
        }
    }
}
