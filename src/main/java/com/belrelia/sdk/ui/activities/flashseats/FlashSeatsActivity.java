package com.belrelia.sdk.ui.activities.flashseats;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;

import com.belrelia.sdk.ui.activities.BaseActivity;

/** Base of the marketplace screens: an up button that goes back, and a progress view that can block touches. */
@Deprecated
public class FlashSeatsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Shows the progress view and lets no touch through until hideProgressBarWithInteraction. */
    public void showProgressBarWithOutUserInteraction(int progressBarId) {
        showProgressBar(progressBarId);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    public void hideProgressBarWithInteraction(int progressBarId) {
        hideProgressBar(progressBarId);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }
}
