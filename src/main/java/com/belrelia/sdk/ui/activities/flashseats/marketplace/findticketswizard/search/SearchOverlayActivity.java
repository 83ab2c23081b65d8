/*
 * A full-screen search screen for marketplace offers. onCreate shows every offer the manager
 * already has. After that, each change to the query text, and each submit, runs a fresh search on
 * a background thread and posts the result back to the UI thread. setUpListView sorts the offers
 * by start time, then creates the adapter on its first call and replaces the adapter's items on
 * later calls. latestSearchId ensures that only the newest search updates the list.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.managers.flashseats.marketplace.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.listeners.HideKeyboardOnTouchListener;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Deprecated
public class SearchOverlayActivity extends FlashSeatsActivity implements SearchView.OnQueryTextListener {

    private TextView cancel;
    private SearchView searchView;
    private SearchOffersListAdapter offersListAdapter;
    private LinearLayoutManager layoutManager;
    private RecyclerView eventsList;
    private TextView noResultsTextView;
    /**
     * Raised and compared only on the UI thread: it is raised in the query callbacks and compared
     * inside runOnUiThread.
     */
    private int latestSearchId;

    private void loadEventsBySearchText(final String newText) {
        // Each search takes a new id. If the user types "a" and then "ab", they get ids 1 and 2.
        // When the results for "a" arrive after "ab" has started, 1 != 2, so those results are
        // thrown away.
        final int searchId = ++latestSearchId;
        Thread t = new Thread() {
            @Override
            public void run() {
                MarketPlaceManager manager = MarketPlaceManager.getInstance();
                final List<Offer> offers = manager.getOffers(newText);
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (searchId != latestSearchId) {
                            return;
                        }
                        // Empty results are handled here: the list is hidden and the no-results
                        // text is shown, because setUpListView only handles the non-empty case.
                        if (offers.size() > 0) {
                            eventsList.setVisibility(View.VISIBLE);
                            noResultsTextView.setVisibility(View.GONE);
                        } else {
                            eventsList.setVisibility(View.GONE);
                            noResultsTextView.setVisibility(View.VISIBLE);
                        }
                        setUpListView(offers);
                    }
                });
            }
        };
        t.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_activity_search_overlay);
        eventsList = (RecyclerView) findViewById(R.id.offers_list);
        eventsList.setOnTouchListener(new HideKeyboardOnTouchListener());
        noResultsTextView = (TextView) findViewById(R.id.noResultsTextView);
        cancel = (TextView) findViewById(R.id.cancel);
        if (cancel != null) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SearchOverlayActivity.this.finish();
                }
            });
        }
        searchView = (SearchView) findViewById(R.id.search_suggest_bar);
        if (searchView != null) {
            searchView.setOnQueryTextListener(this);
            searchView.setIconifiedByDefault(false);
            searchView.requestFocus();
        }

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // This first load runs on the UI thread, unlike the searches.
        MarketPlaceManager manager = MarketPlaceManager.getInstance();
        List<Offer> offers = manager.getOffers();
        setUpListView(offers);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        loadEventsBySearchText(newText);
        // Returning false lets SearchView do its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        loadEventsBySearchText(query);
        return false;
    }

    /**
     * Sorts the caller's list in place, earliest event start first. The comparator calls
     * getEvent() on every offer. An empty list leaves visibility unchanged.
     */
    public void setUpListView(List<Offer> offers) {
        Collections.sort(offers, new Comparator<Offer>() {
            @Override
            public int compare(Offer one, Offer two) {
                return one.getEvent().getLocalStartDateTime().compareTo(two.getEvent().getLocalStartDateTime());
            }
        });
        if (offers.size() > 0) {
            eventsList.setVisibility(View.VISIBLE);
            noResultsTextView.setVisibility(View.GONE);
        }
        // The adapter and layout manager are attached only once; later calls just refresh the
        // items.
        if (offersListAdapter == null) {
            offersListAdapter = new SearchOffersListAdapter(SearchOffersListAdapter.getAdapterItemList(offers), this);
            eventsList.setAdapter(offersListAdapter);
            layoutManager = new LinearLayoutManager(this);
            eventsList.setLayoutManager(layoutManager);
        }
        else {
            offersListAdapter.setAdapterItems(SearchOffersListAdapter.getAdapterItemList(offers));
        }
    }
}
