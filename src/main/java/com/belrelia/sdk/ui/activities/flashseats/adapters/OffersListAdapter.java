/*
 * Lists events that have offers, each row showing the event name, the venue and the start date
 * split into month, day, weekday and time, and opens the find-tickets wizard for the tapped offer.
 * getAdapterItemList builds the items and keeps only offers that have an event; setAdapterItems
 * swaps the list and redraws. Each item's type selects one of two row kinds: header rows that show
 * the item's content as text, and event rows. Both view holders are inner classes that read the
 * adapter's current list and context.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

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
import com.belrelia.sdk.core.utils.DateUtils;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.FindTicketsWizardActivity;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Deprecated
 */
@Deprecated
public class OffersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * EVENT_VIEW marks an offer row and UPCOMING_VIEW a header row. onCreateViewHolder picks the
     * layout from these values, and only EVENT_VIEW rows react to clicks.
     */
    private static final int EVENT_VIEW = 2;
    private static final int UPCOMING_VIEW = 1;

    private Context context;
    private List<EventAdapterItem> adapterItemList;

    public OffersListAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    /**
     * Produces only EVENT_VIEW items and drops offers whose event is null, so three offers with
     * one event missing give two rows. Header items reach the list only if a caller adds them.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<Offer> offers) {
        List<EventAdapterItem> adapterItems = new ArrayList<>();
        Settings.getInstance().getContext();
        for (Offer offer : offers) {
            if(offer.getEvent()!=null) {
                adapterItems.add(new EventAdapterItem(EVENT_VIEW, offer));
            }
        }

        return adapterItems;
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EventAdapterItem adapterItem = adapterItemList.get(position);
        // The holder's class, not the item's type, picks the branch; the two agree because
        // onCreateViewHolder built the holder from the same type.
        if (holder instanceof CustomHeaderViewHolder) {
            CustomHeaderViewHolder customHeaderViewHolder = (CustomHeaderViewHolder) holder;
            // Header content can be any object, and its toString() is shown.
            customHeaderViewHolder.events_Header.setText(adapterItem.getContent().toString());
        } else {
            CustomViewHolder customViewHolder = (CustomViewHolder) holder;
            // Items of any type other than UPCOMING_VIEW land here and must hold an Offer with a
            // non-null event.
            Offer offer = (Offer) adapterItemList.get(position).getContent();
            Event event = offer.getEvent();
            customViewHolder.title.setText(event.getName());
            customViewHolder.venueName.setText(event.getVenueName());

            // If formatting throws, month, day, weekday and time are cleared.
            try {
                Date startDateTime = event.getLocalStartDateTime();
                // The month and weekday are upper-cased after formatting. The time gets the
                // event's time zone abbreviation after a space, so 7:30 PM with abbreviation EST
                // shows as "7:30 PM EST".
                SimpleDateFormat dateFormat = DateUtils.dateFormat("LLL");
                String month = dateFormat.format(startDateTime);
                customViewHolder.month.setText(month.toUpperCase());

                dateFormat = DateUtils.dateFormat("d");
                String day = dateFormat.format(startDateTime);
                customViewHolder.day.setText(day);

                dateFormat = DateUtils.dateFormat("EEE");
                String weekDay = dateFormat.format(startDateTime);
                customViewHolder.weekday.setText(weekDay.toUpperCase());

                dateFormat = DateUtils.dateFormat("h:mm a");
                String time = dateFormat.format(startDateTime) + " " + event.getTimeZoneAbbr();
                customViewHolder.eventTime.setText(time);
            }catch (Exception e){
                e.getMessage();
                customViewHolder.month.setText("");
                customViewHolder.day.setText("");
                customViewHolder.weekday.setText("");
                customViewHolder.eventTime.setText("");
            }

            // INVISIBLE hides the ticket details block but keeps its space in the row, so the row
            // layout does not shift.
            customViewHolder.ticketLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Any type other than UPCOMING_VIEW gets an event row.
        if (type == UPCOMING_VIEW) {
            // The row is inflated without a parent, so its width and height are set by hand to
            // fill the list width.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.axs_flash_seats_event_header_row, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
            return new CustomHeaderViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.axs_flash_seats_event_row, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CustomViewHolder(view);
    }

    public void setAdapterItems(List<EventAdapterItem> adapterList) {
        this.adapterItemList = adapterList;
        notifyDataSetChanged();
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView month, day, weekday;
        public TextView title, venueName;
        public TextView eventTime;
        public LinearLayout ticketLayout;

        public CustomViewHolder(View view) {
            super(view);
            view.setOnClickListener(new OnIntendedClickListener() {
                @Override
                public void onIntendedClick() {
                    // NO_POSITION means the row is no longer bound to adapter data, for example
                    // after removal and before the next layout, so the click is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventAdapterItem item = adapterItemList.get(position);

                    // Only event items start the wizard. They pass the offer id, not the whole
                    // offer, under the selectedOffer key.
                    if (item != null && item.getType() == EVENT_VIEW) {
                        Offer offer = (Offer) item.getContent();
                        Intent intent = new Intent(context, FindTicketsWizardActivity.class);
                        intent.putExtra("selectedOffer", offer.getOfferId());
                        context.startActivity(intent);
                    }
                }
            });

            month = (TextView) view.findViewById(R.id.month);
            day = (TextView) view.findViewById(R.id.day);
            weekday = (TextView) view.findViewById(R.id.weekday);
            title = (TextView) view.findViewById(R.id.title);
            venueName = (TextView) view.findViewById(R.id.venue_name);
            eventTime = (TextView) view.findViewById(R.id.event_time);
            ticketLayout = (LinearLayout) view.findViewById(R.id.ticketdetails);
        }
    }

    /**
     * Holds only the header text view; header rows have no click handling.
     */
    public class CustomHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView events_Header;

        public CustomHeaderViewHolder(View view) {
            super(view);
            events_Header = (TextView) view.findViewById(R.id.events_header);
        }
    }
}
