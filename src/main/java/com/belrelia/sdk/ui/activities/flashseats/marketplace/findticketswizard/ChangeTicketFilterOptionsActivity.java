/*
 * Lets the user edit a working copy of the shared FindTicketOptions in a two-group expandable
 * list. Apply writes the copy's selected quantity, selected price and sections back into the
 * singleton and finishes. onCreate clones the singleton and gives the copy its own list of cloned
 * Sections. The adapter is constructed with this activity, and getTicketOptions exposes the copy.
 * The close menu item finishes without touching the singleton, so edits are dropped. Only one
 * group is kept expanded at a time.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.activities.flashseats.adapters.ChangeTicketFilterOptionsAdapter;
import com.belrelia.sdk.ui.utilities.ColorUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChangeTicketFilterOptionsActivity extends FlashSeatsActivity {
    public FindTicketOptions ticketOptions;
    private ExpandableListView ticketFilterOptionsView;
    private ChangeTicketFilterOptionsAdapter ticketFilterOptionsAdapter;

    /**
     * The group count is fixed at 2 and every other group is collapsed. The target is expanded
     * only when animate is true. When called from the expand listener, the target is already
     * expanding, so it only collapses the others.
     */
    private void selectGroup(int groupPosition, boolean animate) {
        int groupCount = 2;

        for(int i = 0; i < groupCount; i++) {

            if (i == groupPosition) {

                if (animate) {
                    ticketFilterOptionsView.expandGroup(i);
                }
            } else {
                ticketFilterOptionsView.collapseGroup(i);
            }
        }
    }

    private void setUpListView() {
        ticketFilterOptionsView = findViewById(R.id.filterOptionsList);
        ticketFilterOptionsAdapter = new ChangeTicketFilterOptionsAdapter(this);

        ticketFilterOptionsView.setAdapter(ticketFilterOptionsAdapter);
        // Opens the first group when the screen is first shown.
        selectGroup(0, true);

        ticketFilterOptionsView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                selectGroup(groupPosition, false);
            }
        });
    }

    private void setUpUI() {
        Button btnApplyFilter = findViewById(R.id.btnApplyFilter);

        if(btnApplyFilter != null) {
            btnApplyFilter.setOnClickListener(btnApplyFilterOnClickListener);
        }

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Gives the action bar the SDK navigation colour and uses the filter icon as its up
            // indicator.
            actionBar.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(getResources(), R.color.axsSdkNavigationBarColor)));
            actionBar.setHomeAsUpIndicator(R.drawable.axs_ic_filter);
        }

        Window window = getWindow();

        // Clearing translucent status and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(ColorUtils.getColor(getResources(), R.color.axsSdkNavigationBarColorDark));
    }

    public final View.OnClickListener btnApplyFilterOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only these three values are copied from the working copy into the singleton before
            // closing.
            FindTicketOptions.getInstance().setSelectedQuantity(ticketOptions.getSelectedQuantity());
            FindTicketOptions.getInstance().setSelectedPrice(ticketOptions.getSelectedPrice());
            FindTicketOptions.getInstance().setSections(ticketOptions.getSections());

            finish();
        }
    };

    /**
     * Exposes the working copy, not the singleton, so changes made through it stay local until
     * Apply.
     */
    public FindTicketOptions getTicketOptions() {
        return ticketOptions;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_fs_activity_change_ticket_filter_options);
        // The working copy is a clone, so the singleton stays unchanged unless Apply is pressed.
        ticketOptions = (FindTicketOptions) FindTicketOptions.getInstance().clone();

        List<Section> ticketSections = FindTicketOptions.getInstance().getSections();
        List<Section> clonedSections = new ArrayList<Section>();

        // Each Section is cloned into a new list, so the copy holds its own Section objects rather
        // than the singleton's list.
        for (Section section : ticketSections) {
            Section clonedSection = (Section) section.clone();
            clonedSections.add(clonedSection);
        }

        ticketOptions.setSections(clonedSections);

        setUpUI();
        setUpListView();

        setTrackPageName("fs filter: all");
        setTrackPageType("fs purchase flow");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.axs_menu_change_ticket_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Closing finishes without writing back, which discards all edits to the working copy.
        if (id == R.id.filter_ticket_options_close) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
