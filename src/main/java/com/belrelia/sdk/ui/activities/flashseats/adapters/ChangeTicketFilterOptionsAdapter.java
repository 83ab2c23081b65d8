/*
 * Drives an expandable list of ticket filters. Each group header shows the current choice as HTML
 * text, and expanding a group fills its single child row with a fragment that edits that filter.
 * getGroup reads header text from the FindTicketOptions singleton on every call, so the headers
 * show the latest stored choices whenever the list is redrawn. Groups are fixed by position: 0 is
 * quantity, 1 is price range and 2 is sections. The context must be a FlashSeatsActivity, because
 * child rows place their fragments through its fragment manager.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.belrelia.sdk.core.managers.flashseats.marketplace.MarketPlaceManager;
import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.fragments.marketplace.FindTicketsPriceRangeFragment;
import com.belrelia.sdk.ui.fragments.marketplace.FindTicketsQuantityFragment;
import com.belrelia.sdk.ui.fragments.marketplace.FindTicketsSectionsSelectionFragment;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Deprecated
 */
@Deprecated
public class ChangeTicketFilterOptionsAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Defaults to 2, so the section group at position 2 shows only after setNumberOfRows(3).
     * Positions above 2 get an empty header and a child row with no fragment placed in it.
     */
    private int numberOfRows = 2;

    public ChangeTicketFilterOptionsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Children carry no data; getChildView fills each group's child row with a fragment.
        return new Object();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.axs_fs_ticket_options_expanded_row, null);
        }

        // Throws ClassCastException unless the adapter was built with a FlashSeatsActivity
        // context. Each bind starts a new transaction that replaces whatever fragment sits in
        // expandedContent, so binding the child row again recreates the filter fragment.
        FragmentManager fragmentManager = ((FlashSeatsActivity)context).getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Positions outside 0 to 2 add nothing, and the transaction is committed empty.
        switch (groupPosition) {
            case 0:
                FindTicketsQuantityFragment quantityFragment = new FindTicketsQuantityFragment();
                transaction.replace(R.id.expandedContent, quantityFragment);
                break;

            case 1:
                FindTicketsPriceRangeFragment priceFragment = new FindTicketsPriceRangeFragment();
                transaction.replace(R.id.expandedContent, priceFragment);
                break;

            case 2:
                FindTicketsSectionsSelectionFragment sectionFragment = new FindTicketsSectionsSelectionFragment();
                transaction.replace(R.id.expandedContent, sectionFragment);
                break;
        }
        // A null list skips the fetch, and only a non-null empty list triggers one. The check runs
        // on every child bind, so the fetch is requested again on each bind while the list stays
        // empty.
        if (MarketPlaceManager.getInstance().getCountries() != null && MarketPlaceManager.getInstance().getCountries().size() == 0) {
            MarketPlaceManager.getInstance().fetchCountries();
        }

        if (MarketPlaceManager.getInstance().getStates() != null && MarketPlaceManager.getInstance().getStates().size() == 0) {
            MarketPlaceManager.getInstance().fetchStates();
        }

        // commit schedules the replacement rather than running it at once; the fragment is
        // attached when the manager runs its pending transactions.
        transaction.commit();
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per group, which hosts that group's fragment.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        String groupText = "";
        FindTicketOptions ticketOptions = FindTicketOptions.getInstance();
        switch (groupPosition) {
            case 0:
                // The string resources are format patterns: the quantity fills the single
                // placeholder, and the minimum and selected prices fill the two range
                // placeholders.
                groupText = String.format(context.getString(R.string.axs_ticket_quantity), ticketOptions.getSelectedQuantity());
                break;

            case 1:
                groupText = String.format(context.getString(R.string.axs_price_range), ticketOptions.getMinPrice(), ticketOptions.getSelectedPrice());
                break;

            case 2:
                List<Section> sections = ticketOptions.getSelectedSections();
                String selectedSections = "";

                // Joins section titles with commas and no spaces, so titles A, B and C give
                // "A,B,C". An empty list leaves the text empty.
                if (sections.size() == 1){
                    selectedSections = sections.get(0).getSectionTitle();
                } else if (sections.size() > 1){
                    for(Section section:sections){
                        if (selectedSections.length()>0){
                            selectedSections = selectedSections + "," + section.getSectionTitle();
                        } else {
                            selectedSections = section.getSectionTitle();
                        }
                    }
                }
                groupText = String.format(context.getString(R.string.axs_section_selected), selectedSections);
                break;
        }

        // The text is parsed as HTML, which is why getGroupView casts the result to Spanned.
        return Html.fromHtml(groupText);
    }

    @Override
    public int getGroupCount() {
        return numberOfRows;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.axs_fs_ticket_options_row, null);
        }

        TextView txtGroupInfo = (TextView) convertView.findViewById(R.id.txtGroupInfo);
        txtGroupInfo.setText((Spanned)getGroup(groupPosition));

        ImageView expandableImage = (ImageView) convertView.findViewById(R.id.image_expandable);
        // Tints the expand arrow with the SDK call-to-action colour on every bind.
        expandableImage.setColorFilter(ContextCompat.getColor(context, R.color.axsSdkCtaColor));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, and they stay stable because the groups are fixed by position.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public int getNumberOfRows() {
        return numberOfRows;
    }

    public void setNumberOfRows(int numberOfRows) {
        // notifyDataSetChanged rebuilds the groups so the new count takes effect.
        this.numberOfRows = numberOfRows;
        notifyDataSetChanged();
    }
}
