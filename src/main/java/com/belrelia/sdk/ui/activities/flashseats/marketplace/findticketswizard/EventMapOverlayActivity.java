/*
 * Shows a venue's seat map as a pannable image under an action bar and status bar painted in the
 * SDK's quinary color. onCreate reads the venue name and map URL from the launching intent, sets
 * the title and hands the URL to ImageUtils to load into the map view. The options menu adds a
 * close item, and choosing it finishes the screen.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.custom.ui.PanImageView;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.belrelia.sdk.ui.utilities.ImageUtils;

/**
 * Overlays the event venue map.
 */
@Deprecated
public class EventMapOverlayActivity extends AppCompatActivity {

    /**
     * Paints the action bar and status bar in the same color; the action bar part is skipped when
     * the theme gives no support action bar.
     */
    private void setUpUI() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(
                    new ColorDrawable(ColorUtils.getColor(getResources(), R.color.axsSdkQuinaryColor)));
            actionBar.setHomeAsUpIndicator(R.drawable.axs_ic_filter);
        }
        Window window = getWindow();
        // setStatusBarColor shows no color unless translucency is cleared and the window is
        // allowed to draw the system bar background, hence these two flag changes come first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ColorUtils.getColor(getResources(), R.color.axsSdkQuinaryColor));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_activity_event_map_overlay);
        setUpUI();

        // Both extras are optional: a missing name keeps the default title, and a missing URL
        // leaves the map view without an image.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra("VenueName");
            if (title != null) {
                setTitle(title);
            }

            PanImageView result = findViewById(R.id.eventSeatMap);
            if (result != null) {
                String url = getIntent().getStringExtra("VenueMapURL");
                if (url != null) {
                    ImageUtils.setImage(result, url);
                }
            }
        }
    }

    /**
     * Shows ticket options menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.axs_menu_change_ticket_filter, menu);
        return true;
    }

    /**
     * Closes the screen when the close item is selected
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item, including the up button, falls through to the default handling.
        if (item.getItemId() == R.id.filter_ticket_options_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
