/*
 * Lists marketplace offers sorted by event start time, with a spinner to narrow them to sports or
 * music, pull-to-refresh, a search bar that opens a search overlay and, when manual selection is
 * enabled, a location row. onResume shows whatever offers MarketPlaceManager already holds, then
 * asks it for fresh listings. Every display path ends in showEvents, which filters by the stored
 * eventFilterType, and then in setUpListView, which sorts and binds the list. Because
 * eventFilterType is kept in a field, a refresh that finishes later reapplies the filter the user
 * last chose.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.SiteSkinConfigs;
import com.belrelia.sdk.core.enums.flashseats.EventFilterType;
import com.belrelia.sdk.core.events.flashseats.OnRetrieveOfferListingsListener;
import com.belrelia.sdk.core.managers.flashseats.marketplace.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.BaseResonseModel;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.repositories.MarketplaceRepository;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.OffersListAdapter;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search.SearchOverlayActivity;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;
import com.belrelia.sdk.ui.presentation.marketplace.LocationFilterActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The primary screen for the Find Tickets stage of the marketplace.
 */
@Deprecated
public class FindTicketsActivity extends FlashSeatsActivity {
    private static final String TAG = "FindTicketsActivity";

    private SwipeRefreshLayout listRefresh;
    private RecyclerView eventsList;
    private LinearLayoutManager layoutManager;
    private OffersListAdapter offersListAdapter;
    private SearchView searchView;
    private Spinner eventTypesSpinner;
    /**
     * Last filter picked in the spinner, read again when a listing request succeeds so the
     * refreshed list keeps the same filter.
     */
    private EventFilterType eventFilterType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_activity_find_tickets);

        eventsList = findViewById(R.id.offers_list);
        listRefresh = findViewById(R.id.list_refresh);
        eventTypesSpinner = findViewById(R.id.eventTypesSpinner);

        if (listRefresh != null) {
            listRefresh.setColorSchemeResources(R.color.axsSdkCtaColor);
            listRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Passes false, but the swipe indicator is already spinning, so loadEvents
                    // does not add the separate progress bar.
                    loadEvents(false);
                }
            });
        }

        searchView = findViewById(R.id.search_suggest_bar);
        if (searchView != null) {
            // Kept unfocusable so a tap reaches the click listener and opens the search overlay
            // instead of typing in place.
            searchView.setFocusable(false);
            searchView.setOnClickListener(new OnIntendedClickListener() {
                @Override
                public void onIntendedClick() {
                    showSearchOverlayActivity();
                }
            });
        }

        // Default filter until the spinner reports a selection.
        eventFilterType = EventFilterType.ALLEVENTS;

        boolean hasSiteSkinName = !SiteSkinConfigs.getFlashSeatsSiteSkinName()
                .equals("");
        boolean isSiteSkinIdPresent = (SiteSkinConfigs.getSiteSkinIdFromConfig() != null);
        boolean manualSiteSkinSelectionEnabled = Settings.getInstance()
                .isFlashSeatsManualSiteSkinEnabled();

        // Sends the user to pick a location when none is named: always if manual selection is
        // enabled, otherwise only when the config has no site skin id. For example, with an empty
        // name, manual selection off and an id present, the screen stays put.
        if (!hasSiteSkinName) {
            if (manualSiteSkinSelectionEnabled) {
                goToLocationFilterScreen();
            } else {
                if (!isSiteSkinIdPresent) {
                    goToLocationFilterScreen();
                }
            }
        }

        // The location row is only wired and shown with manual selection on; otherwise it keeps
        // the visibility from the layout.
        if (Settings.getInstance()
                .isFlashSeatsManualSiteSkinEnabled()) {
            LinearLayout locationLayout = findViewById(R.id.location_layout);
            locationLayout.setOnClickListener(new OnIntendedClickListener() {
                @Override
                public void onIntendedClick() {
                    onLocationClick();
                }
            });
            locationLayout.setVisibility(View.VISIBLE);
        }

        setUpEventTypeSpinner();

        prepareForTracking();

    }

    private void setUpEventTypeSpinner() {
        if (eventTypesSpinner != null) {
            // The order of these three entries matters, because the selected position is shifted
            // by one before the filter lookup.
            ArrayList<String> eventTypes = new ArrayList<String>() {{
                add(getString(R.string.axs_title_all_events));
                add(getString(R.string.axs_title_sports_events));
                add(getString(R.string.axs_title_music_events));
            }};

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                    eventTypes);
            eventTypesSpinner.setAdapter(arrayAdapter);
            eventTypesSpinner.setSelection(0);

            eventTypesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is looked up as value 1, position 1 as 2 and position 2 as 3.
                    EventFilterType selectedType = EventFilterType.getValue(position + 1);
                    showEvents(selectedType);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Stores the filter, then shows either every offer from MarketPlaceManager or the subset
     * returned by MarketplaceRepository for sports or music.
     */
    private void showEvents(EventFilterType eventFilterType) {
        MarketplaceRepository marketplaceRepository = new MarketplaceRepository();
        this.eventFilterType = eventFilterType;

        switch (eventFilterType) {
            case ALLEVENTS:
                setUpListView(MarketPlaceManager.getInstance()
                        .getOffers());
                break;

            case SPORTSEVENTS:
                setUpListView(marketplaceRepository.getSportsOffers(
                        MarketPlaceManager.getInstance()
                                .getOffers()));
                break;

            case MUSICEVENTS:
                setUpListView(marketplaceRepository.getMusicOffers(
                        MarketPlaceManager.getInstance()
                                .getOffers()));
                break;
        }
    }

    private void showSearchOverlayActivity() {
        Intent intent = new Intent(this, SearchOverlayActivity.class);
        startActivity(intent);
    }

    private void goToLocationFilterScreen() {
        Intent intent = new Intent(this, LocationFilterActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void onLocationClick() {
        goToLocationFilterScreen();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on each resume so a location chosen in LocationFilterActivity appears on
        // return.
        TextView tvLocation = findViewById(R.id.location_text);
        tvLocation.setText(SiteSkinConfigs.getFlashSeatsSiteSkinName());

        setNavigationTitle();
        loadOffers();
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
     * Load any offers that are currently in memory (instant), then check for new ones and load them if back end responds
     */
    private void loadOffers() {
        // With nothing cached, a full load runs with the progress bar. With cached offers, they
        // are shown at once and a quiet refresh follows.
        List<Offer> offers = MarketPlaceManager.getInstance()
                .getOffers();
        if (offers.size() == 0) {
            loadEvents(false);
        } else {
            setUpListView(offers);
            loadEvents(true);
        }
    }


    /**
     * true means offers are already on screen, so no progress bar is shown. The bar also stays
     * hidden when a swipe refresh is in progress.
     */
    private void loadEvents(boolean showActivityIndicators) {
        if (!listRefresh.isRefreshing() && !showActivityIndicators) {
            showProgressBar(R.id.progress_bar);
        }

        MarketPlaceManager.getInstance()
                .getOfferListings(new OnRetrieveOfferListingsListener() {
                    @Override
                    public void onRetrieveOfferListingSuccess(List<Offer> Offers) {
                        System.out.println(Offers.size());
                        // Rebuilds the list from MarketPlaceManager's offers, filtered by the
                        // stored type.
                        showEvents(eventFilterType);
                        handleActivityIndicators();
                    }

                    @Override
                    public void onRetrieveOfferListingFailed(BaseResonseModel errorResponse) {
                        // Indicators are cleared first so a failed request never leaves a spinner
                        // running behind the toast.
                        handleActivityIndicators();

                        Toast.makeText(FindTicketsActivity.this, getString(R.string.axs_error_forgot_pass_default),
                                Toast.LENGTH_LONG)
                                .show();
                    }
                });
    }

    /**
     * Clears both indicators, since the caller does not track which of them was shown.
     */
    private void handleActivityIndicators() {
        hideProgressBar(R.id.progress_bar);
        listRefresh.setRefreshing(false);
    }

    /**
     * Sets the page name and type for tracking
     */
    private void prepareForTracking() {
        // Page name and page type are both set to the same label.
        setTrackPageName("fs event listing");
        setTrackPageType("fs event listing");
    }

    /**
     * Sorts the offers by start date and shows them in the list view
     *
     * @param offers List of offers to display in list view
     */
    public void setUpListView(List<Offer> offers) {
        // Sorts the given list in place, oldest start first, so every offer must have an event
        // with a local start time to compare.
        Collections.sort(offers, new Comparator<Offer>() {
            @Override
            public int compare(Offer o1, Offer o2) {

                return o1.getEvent()
                        .getLocalStartDateTime()
                        .compareTo(o2.getEvent()
                                .getLocalStartDateTime());
            }
        });

        eventsList.setVisibility(View.VISIBLE);

        // The first call creates the adapter and layout manager; later calls only replace the
        // items, so the same adapter is reused across refreshes and filter changes.
        if (offersListAdapter == null) {
            offersListAdapter = new OffersListAdapter(OffersListAdapter.getAdapterItemList(offers), this);
            eventsList.setAdapter(offersListAdapter);
            layoutManager = new LinearLayoutManager(this);
            eventsList.setLayoutManager(layoutManager);
        } else {
            offersListAdapter.setAdapterItems(OffersListAdapter.getAdapterItemList(offers));
        }
    }

}
