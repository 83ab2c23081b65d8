/*
 * Turns a list of offers into a flat RecyclerView list of section headers and offer rows, and
 * draws each row. The static getAdapterItemList builds the items, grouping sports offers under one
 * header and then music offers under another; its result goes to the constructor or to
 * setAdapterItems. getItemViewType hands each item's type to onCreateViewHolder, which picks the
 * header or event layout, and onBindViewHolder fills it. Tapping an event row opens
 * FindTicketsWizardActivity for that offer. Both view holders are inner classes that read the
 * adapter's context and item list, so the constructor must run first.
 */
package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.search;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.Settings;
import com.belrelia.sdk.core.models.flashseats.Event;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.repositories.MarketplaceRepository;
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.EventAdapterItem;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsWizardActivity;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Deprecated
public class SearchOffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by binding and by the click listeners; setAdapterItems swaps the whole reference
     * rather than editing it.
     */
    private List<EventAdapterItem> adapterItemList;
    private Context context;
    /**
     * View-type codes stored in each EventAdapterItem; onCreateViewHolder treats any type other
     * than SECTION_VIEW as an event row.
     */
    private static final int SECTION_VIEW = 1;
    private static final int EVENT_VIEW = 2;

    /**
     * Takes its strings from the context held by Settings rather than an activity's, so Settings
     * must already hold a context. Sports items come first, then music. Each group gets a header
     * only when its filtered list is non-empty. Offers with no event are dropped, so a header can
     * appear with no rows under it. An empty source list yields an empty result.
     */
    public static List<EventAdapterItem> getAdapterItemList (List<Offer> sourceOfferList){
        List<EventAdapterItem> adapterItemList = new ArrayList<>();
        Context context = Settings.getInstance().getContext();

        //Sports Offers
        MarketplaceRepository marketplaceRepository = new MarketplaceRepository();
        List<Offer> sportsOfferList = marketplaceRepository.getSportsOffers(sourceOfferList);
        if (sportsOfferList.size() > 0) {
            if (sourceOfferList.size() > 0) {
                adapterItemList.add(new EventAdapterItem(SECTION_VIEW, context.getResources().getString(R.string.axs_title_sports_event)));
            }

            for (Offer offer : sportsOfferList) {
                if (offer.getEvent() != null) {
                    adapterItemList.add(new EventAdapterItem(EVENT_VIEW, offer));
                }
            }
        }

        //Music Offers
        List<Offer> musicOfferList = marketplaceRepository.getMusicOffers(sourceOfferList);

        if (musicOfferList.size() > 0) {
            if (sourceOfferList.size() > 0) {
                adapterItemList.add(new EventAdapterItem(SECTION_VIEW, context.getResources().getString(R.string.axs_title_music_event)));
            }

            for (Offer offer : musicOfferList) {
                if (offer.getEvent() != null) {
                    adapterItemList.add(new EventAdapterItem(EVENT_VIEW, offer));
                }
            }
        }
        
        return adapterItemList;
    }
    
    public SearchOffersListAdapter(List<EventAdapterItem> offers, Context context) {
        this.context = context;
        adapterItemList = offers;
    }

    @Override
    public int getItemCount() {
        return adapterItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return adapterItemList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item type chosen in getItemViewType decides the holder class, so the instanceof
        // check and the item's content stay in step.
        EventAdapterItem adapterItem = adapterItemList.get(position);

        if ( holder instanceof CustomHeaderViewHolder) {
            CustomHeaderViewHolder viewHolder = (CustomHeaderViewHolder) holder;
            viewHolder.events_Header.setText(adapterItem.getContent().toString());
        }
        else{
            CustomViewHolder viewHolder = (CustomViewHolder) holder;
            // Event rows always hold an Offer as content, so this cast depends on the pairing made
            // in getAdapterItemList.
            Event event = ((Offer) adapterItemList.get(position).getContent()).getEvent();
            viewHolder.title.setText(event.getName());
            viewHolder.venueName.setText(event.getVenueName());
            // Each field uses its own pattern. For an event on a Saturday at 19:30 the rows read
            // month "JUN", day "7", weekday "SAT" and time "7:30 PM" plus the zone abbreviation.
            // Month and weekday are upper-cased.
            try {
                Date localStartDateTime = event.getLocalStartDateTime();
                SimpleDateFormat format = DateUtils.dateFormat( "LLL");
                viewHolder.month.setText(format.format(localStartDateTime).toUpperCase());
                format = DateUtils.dateFormat( "d");
                viewHolder.day.setText(format.format(localStartDateTime));
                format = DateUtils.dateFormat("EEE");
                viewHolder.weekday.setText(format.format(localStartDateTime).toUpperCase());
                format = DateUtils.dateFormat("h:mm a");
                String time = format.format(localStartDateTime) + " " + event.getTimeZoneAbbr();
                viewHolder.eventTime.setText(time);
            }
            catch (Exception ex) {
                ex.getMessage();
                viewHolder.month.setText("");
                viewHolder.day.setText("");
                viewHolder.weekday.setText("");
                viewHolder.eventTime.setText("");
            }
            // INVISIBLE rather than GONE, so the ticket area still takes up space in this layout.
            viewHolder.ticketLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType == SECTION_VIEW) {
            // Inflating with a null parent ignores the layout root's own params, so the next line
            // sets full width and wrapped height by hand.
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.axs_flash_seats_event_header_row, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SearchOffersListAdapter.CustomHeaderViewHolder(v);
        }
        else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.axs_flash_seats_event_row, null);
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new SearchOffersListAdapter.CustomViewHolder(v);
        }
    }

    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView events_Header;

        public CustomHeaderViewHolder(View itemView) {
            super(itemView);
            itemView.setBackgroundResource(R.color.axsEventSearchHeaderBackground);
            this.events_Header = (TextView) itemView.findViewById(R.id.events_header);
            events_Header.setTextColor(ContextCompat.getColor(context, R.color.axsSdkHeaderLabelColor));
        }
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        public TextView  month;
        public TextView  day;
        public TextView  weekday;

        public TextView title;
        public TextView venueName;
        public LinearLayout ticketLayout;
        public TextView eventTime;
        public TextView eventSeparator;

        /**
         * The listener reads the position at tap time, so it stays correct after the list changes.
         * NO_POSITION, for a row that has been removed or is waiting for layout, is ignored. Taps
         * on header rows do nothing.
         */
        public CustomViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new OnIntendedClickListener() {
                @Override
                public void onIntendedClick() {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventAdapterItem adapterItem = adapterItemList.get(position);
                    if (adapterItem != null) {
                        if (adapterItem.getType() == EVENT_VIEW) {
                            Offer offer = (Offer) adapterItem.getContent();
                            Intent intent = new Intent(context, FindTicketsWizardActivity.class);
                            // The wizard reads the offer id under the "selectedOffer" key.
                            intent.putExtra("selectedOffer", offer.getOfferId());
                            context.startActivity(intent);
                        }
                    }
                }
            });
            itemView.setBackgroundResource(R.color.axsEventSearchEventBackground);
            month = (TextView) itemView.findViewById(R.id.month);
            day = (TextView) itemView.findViewById(R.id.day);
            weekday = (TextView) itemView.findViewById(R.id.weekday);
            title = (TextView) itemView.findViewById(R.id.title);
            venueName = (TextView) itemView.findViewById(R.id.venue_name);
            eventTime = (TextView) itemView.findViewById(R.id.event_time);
            eventSeparator = (TextView) itemView.findViewById(R.id.event_separator);
            ticketLayout = (LinearLayout) itemView.findViewById(R.id.ticketdetails);

            title.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));
            eventTime.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));
            venueName.setTextColor(ContextCompat.getColor(context, R.color.axsSdkNavigationBarTitleColor));

            eventSeparator.setBackgroundResource(R.color.axsEventSearchSeparatorBackground);
        }
    }

    /**
     * Swaps in the new list and redraws every row. The list is stored as given, so later changes
     * the caller makes to it show up here.
     */
    public void setAdapterItems(List<EventAdapterItem> events) {
        adapterItemList = events;
        notifyDataSetChanged();
    }

}
