/*
 * Lists the offers in the shared FindTicketOptions singleton that match the chosen quantity, price
 * range and sections, sorted by ask price. The offer passed as the JSON "selectedOffer" extra
 * supplies the event shown at the top and the tracking data. onCreate parses that offer and wires
 * the price-sort toggle. onResume rebuilds the filter summary and the list each time, so edits
 * made in ChangeTicketFilterOptionsActivity, which the filter button opens, appear on return.
 * Toggling the sort flips isAscendingSort and reruns the same filtering through the existing
 * adapter.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.analytics.AnalyticsUtils;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.AvailableTicketListAdapter;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;
import com.belrelia.sdk.ui.presentation.myevents.events.OfferEventView;
import com.belrelia.sdk.ui.utilities.ImageUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.google.gson.Gson;

@Deprecated
public class AvailableTicketsActivity extends FlashSeatsActivity {
    /**
     * Parsed in onCreate from the intent; prepareForTracking and the event header both dereference
     * it, so it must be non-null.
     */
    private Offer offer;
    private FindTicketOptions ticketOptions;
    private RecyclerView availableTicketsList;
    private AvailableTicketListAdapter availableTicketListAdapter;
    /**
     * Starts true, which matches the up arrow applied to the sort indicator in onCreate.
     */
    private boolean isAscendingSort = true;

    /**
     * Filters in two passes and sorts the result. The first pass keeps offers whose purchasable
     * quantities contain the selected quantity and whose ask price lies in the inclusive range
     * from min price to selected price. The second pass keeps an offer once for each selected
     * section that is either the "all section" title or equals the offer's sectionName.
     */
    private List<OfferList> filteredOffers() {
        List<OfferList> filteredOffers = new ArrayList<>();
        List<OfferList> availableOffers = new ArrayList<>();
        List<OfferList> offerList = ticketOptions.getOfferLists();

        // A null or empty offer list skips every pass, so an empty list is returned.
        if (offerList != null && offerList.size() > 0) {
            for (OfferList offer : offerList) {

                if (offer.purchasableQuantity().contains(ticketOptions.getSelectedQuantity())) {

                    // With min 20 and selected price 80, an ask price of 80 is kept and 80.5 is
                    // skipped.
                    if ((offer.askPrice < ticketOptions.getMinPrice())
                        || (offer.askPrice > ticketOptions.getSelectedPrice())) {
                        continue;
                    } else {
                        filteredOffers.add(offer);
                    }
                }
            }

            for (OfferList offer : filteredOffers) {
                for (Section section : ticketOptions.getSelectedSections()) {

                    if (section.getSectionTitle().equals(getResources().getString(R.string.axs_txt_all_section))) {
                        availableOffers.add(offer);
                    } else if (section.getSectionTitle().equals(offer.sectionName)) {
                        availableOffers.add(offer);
                    }
                }
            }

            // Sorting happens on every call, so toggling isAscendingSort only needs a rebuild
            // through setUpAvaliableTicketsList.
            if (isAscendingSort) {
                Collections.sort(availableOffers, new PriceAscendingComparator());
            } else {
                Collections.sort(availableOffers, new PriceDecendingComparator());
            }
        }

        return availableOffers;
    }

    private void prepareForTracking() {
        setTrackPageName("fs filter: result");
        setTrackPageType("fs purchase flow");

        // Reads the event from offer, so this must run after offer is parsed in onCreate.
        getTrackContextDataOnLoad().putAll(AnalyticsUtils.contextDataForEvent(offer.getEvent()));
        getTrackContextDataOnLoad().put("events", "event147");
    }

    private void setUpAvaliableTicketsList() {
        // The first call creates the adapter and layout manager. Later calls, from each onResume
        // and each sort toggle, only replace the items, so the same adapter stays attached.
        if (availableTicketListAdapter == null) {
            availableTicketListAdapter = new AvailableTicketListAdapter(AvailableTicketListAdapter.getAdapterItemList(
                    filteredOffers()), this);
            availableTicketsList.setAdapter(availableTicketListAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            availableTicketsList.setLayoutManager(linearLayoutManager);
        } else {
            availableTicketListAdapter.setAdapterItems(AvailableTicketListAdapter.getAdapterItemList(
                    filteredOffers()));
        }
    }

    private void setUpUI() {
        availableTicketsList = findViewById(R.id.offers_list);

        TextView txtFilterOptions = findViewById(R.id.txtFilterOptionsNotes);
        ImageView btnFilterChange = findViewById(R.id.btnFilter);

        // The quantity is widened to float and passed to the format string together with the two
        // prices.
        float ticketQuantity = ticketOptions.getSelectedQuantity();
        float minimumPrice = ticketOptions.getMinPrice();
        float maximumPrice = ticketOptions.getSelectedPrice();
        List<Section> selectedSections = ticketOptions.getSelectedSections();
        String sectionsTitleString= "";
        String titleAllSection = getResources().getString(R.string.axs_txt_all_section);

        // One section shows its title alone. Several are joined with commas and no spaces, for
        // example "101,102".
        if (selectedSections.size() == 1) {
            sectionsTitleString = selectedSections.get(0).getSectionTitle();
        }else if (selectedSections.size() > 1) {
            for (Section section : selectedSections) {

                if (sectionsTitleString.length() > 0) {
                    sectionsTitleString =  sectionsTitleString + "," +section.getSectionTitle();
                } else {
                    sectionsTitleString = section.getSectionTitle();
                }

            }

        }

        String sections = "";
        String section = getResources().getString(R.string.axs_section);

        // The section label is left out when the summary is exactly the "all section" title. It
        // gets an "s" appended when more than one section is selected.
        if (!sectionsTitleString.equals(titleAllSection)) {

            if (selectedSections.size() > 1) {
                section += "s";
            }

            sections = section + " ";
        }

        txtFilterOptions.setText(String.format(getString(R.string.axs_note_available_tickets_filter_options),
                ticketQuantity, minimumPrice, maximumPrice, sections, sectionsTitleString));

        btnFilterChange.setOnClickListener(filterOptionsListener);
        setUpAvaliableTicketsList();
    }

    public final View.OnClickListener filterOptionsListener = new OnIntendedClickListener() {
        @Override
        public void onIntendedClick() {
            // Nothing is returned from the filter screen. Its changes go into the
            // FindTicketOptions singleton and are picked up by setUpUI in onResume.
            Intent intent = new Intent(AvailableTicketsActivity.this, ChangeTicketFilterOptionsActivity.class);
            AvailableTicketsActivity.this.startActivity(intent);
        }
    };

    public Offer getOffer() {
        return offer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_activity_available_tickets);
        ticketOptions = FindTicketOptions.getInstance();

        Gson serializer = new Gson();
        offer = serializer.fromJson(getIntent().getStringExtra("selectedOffer"), Offer.class);
        Event event = offer.getEvent();
        OfferEventView eventDetailsView = (OfferEventView) findViewById(R.id.event_details_fragment);

        if (eventDetailsView != null) {

            eventDetailsView.setOrder(event);
        }

        final ImageView sortIndicator = findViewById(R.id.sortIndicator);
        LinearLayout priceSort = findViewById(R.id.priceSort);

        // The initial indicator is the up arrow, to match the ascending default.
        ImageUtils.applyColorTheme(sortIndicator, R.drawable.axs_ic_expandable_up_arrow, getResources());

        if (priceSort != null && sortIndicator != null) {

            priceSort.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips the order, swaps the arrow to match, and refreshes the list
                    // in place.
                    isAscendingSort = !isAscendingSort;

                    if (isAscendingSort) {
                        ImageUtils.applyColorTheme(sortIndicator, R.drawable.axs_ic_expandable_up_arrow, getResources());
                    } else {
                        ImageUtils.applyColorTheme(sortIndicator, R.drawable.axs_ic_expandable_down_arrow, getResources());
                    }

                    setUpAvaliableTicketsList();
                }
            });
        }

        prepareForTracking();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The UI is rebuilt here rather than in onCreate so that the summary and list reflect
        // filter changes made while this screen was in the background.
        setUpUI();
        setNavigationTitle();
    }

    public void setNavigationTitle() {
        // A non-empty marketplace navigation title from Settings overrides the default
        // find-tickets title.
        if (!TextUtils.isEmpty(Settings.getInstance().getMarketplaceNavigationTitle())) {
            getSupportActionBar().setTitle(Settings.getInstance().getMarketplaceNavigationTitle());
        } else {
            getSupportActionBar().setTitle(getString(R.string.axs_title_find_tickets));
        }
    }

    // Comparator classes
    public class PriceAscendingComparator implements Comparator<OfferList> {
        @Override
        public int compare(final OfferList priceOne, final OfferList priceTwo) {
            float priceA = priceOne.askPrice;
            float priceB = priceTwo.askPrice;
            // Returns -1, 0 or 1 by ask price, for example 10 against 12 gives -1, so cheaper
            // offers come first.
            return priceA < priceB ? -1 : priceA == priceB ? 0 : 1;
        }
    }

    public class PriceDecendingComparator implements Comparator<OfferList> {
        @Override
        public int compare(final OfferList priceOne, final OfferList priceTwo) {
            float priceA = priceOne.askPrice;
            float priceB = priceTwo.askPrice;
            // This is the same comparison with the sign reversed, so 10 against 12 gives 1 and
            // pricier offers come first.
            return priceA > priceB ? -1 : priceA == priceB ? 0 : 1;
        }
    }
}
