/*
 * A deprecated screen that shows a list of locations and acts as the view half of an MVP pair with
 * LocationFilterPresenter. The presenter is attached in onStart and detached in onStop. While
 * attached, it calls back here to toggle the progress bar, install the list adapter, show error
 * toasts or move on to the marketplace screen. That navigation reopens FindTicketsActivity and
 * finishes this screen. The action bar title is re-read from Settings on every resume.
 */
package com.belrelia.sdk.ui.presentation.marketplace;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.BaseActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsActivity;

@Deprecated
public class LocationFilterActivity extends BaseActivity implements LocationFilterMvpView {

    /**
     * Created once per activity instance, so the same presenter survives every start/stop attach
     * cycle.
     */
    private LocationFilterPresenter presenter = new LocationFilterPresenter();
    private RecyclerView locationsList;
    private ProgressBar locationProgressBar;

    @Override
    public void displayErrorMessage(String message) {
        Toast.makeText(LocationFilterActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void goToMarketplaceScreen() {
        Intent intent = new Intent(this, FindTicketsActivity.class);
        // Together with CLEAR_TOP, an existing FindTicketsActivity in the task is reused and the
        // screens above it are removed, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing keeps Back from returning to this filter screen.
        finish();
    }

    @Override
    public void hideProgress() {
        locationProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackingOnLoadEnabled(false);
        setContentView(R.layout.axs_activity_location_filter);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views are looked up in onCreate, which runs before onStart attaches the presenter, so
        // showProgress and setAdapter never see null fields.
        locationsList = findViewById(R.id.locations_list);
        locationProgressBar = findViewById(R.id.location_progress_bar);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so a title changed in Settings while the screen was hidden
        // shows up on return.
        setNavigationTitle();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onAttachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.detachView();
    }

    @Override
    public void setAdapter(LocationFilterAdapter adapter) {
        // A fresh vertical LinearLayoutManager is set each time an adapter is installed.
        locationsList.setLayoutManager(new LinearLayoutManager(this));
        locationsList.setAdapter(adapter);
    }

    public void setNavigationTitle() {
        // TextUtils.isEmpty covers both null and "", so either case falls back to the default
        // find-tickets title.
        if (!TextUtils.isEmpty(Settings.getInstance().getMarketplaceNavigationTitle())) {
            getSupportActionBar().setTitle(Settings.getInstance().getMarketplaceNavigationTitle());
        } else {
            getSupportActionBar().setTitle(getString(R.string.axs_title_find_tickets));
        }
    }

    @Override
    public void showProgress() {
        locationProgressBar.setVisibility(View.VISIBLE);
    }

}
