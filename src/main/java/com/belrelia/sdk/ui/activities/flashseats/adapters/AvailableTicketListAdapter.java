/*
 * Shows a list of offers as rows with price per ticket, quantity, section and row, and opens the
 * seat review screen when a row is tapped. Callers turn OfferList objects into adapter items with
 * getAdapterItemList and pass them to the constructor or to setAdapterItems. The inner view holder
 * reads the same list and context when it handles a click. Before the review screen starts, the
 * tapped offer is stored in the FindTicketOptions singleton so the next screen can read the
 * selection from there.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.AvailableTicketsActivity;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ReviewSeatsActivity;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

/**
 * Deprecated
 */
@Deprecated
public class AvailableTicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type given to every item that getAdapterItemList builds; onCreateViewHolder ignores the
     * type and always builds the same row.
     */
    private static final int OFFER_DETAILS = 1;

    private Context context;
    /**
     * Replaced as a whole by setAdapterItems. The view holder's click handler reads this field at
     * click time, so it sees the latest list.
     */
    private List<EventAdapterItem> adapterItemList;

    public AvailableTicketListAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    /**
     * Wraps each offer in input order, one item per offer; an empty input gives an empty list.
     */
    public static List<EventAdapterItem> getAdapterItemList(List<OfferList> offers) {
        List<EventAdapterItem> adapterItems = new ArrayList<>();

        for (OfferList offer : offers) {
            adapterItems.add(new EventAdapterItem(OFFER_DETAILS, offer));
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
        CustomViewHolder customViewHolder = (CustomViewHolder) holder;
        OfferList offer = (OfferList) adapterItemList.get(position).getContent();
        // Formats with the default locale, so in an English locale an askPrice of 45.5 becomes
        // "$45.50".
        customViewHolder.txtPricePerTicket.setText(String.format("$%.2f", offer.askPrice));
        // The precision of zero drops the fraction, so a quantity of 4.0 shows as "4".
        customViewHolder.txtQuantity.setText(String.format("%.0f", offer.quantityAvailable));
        customViewHolder.txtSection.setText(offer.sectionName);
        customViewHolder.txtRow.setText(offer.rowName);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // The row is inflated without a parent, so the layout params are set by hand on the next
        // line to make the row fill the list's width.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.axs_fs_available_ticket_row, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return new CustomViewHolder(view);
    }

    public void setAdapterItems(List<EventAdapterItem> adapterList) {
        this.adapterItemList = adapterList;
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so its click handler reaches the adapter's current list and
     * context directly.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSection, txtRow, txtQuantity, txtPricePerTicket;

        public CustomViewHolder(View view) {
            super(view);
            view.setOnClickListener(new OnIntendedClickListener() {
                @Override
                public void onIntendedClick() {
                    // NO_POSITION comes back when the row has been removed or the data changed and
                    // layout has not yet run. The click is then ignored instead of indexing the
                    // list with -1.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    EventAdapterItem item = adapterItemList.get(position);
                    OfferList offer = (OfferList) item.getContent();

                    // This must happen before startActivity so the selection is already stored
                    // when the review screen reads it.
                    FindTicketOptions.getInstance().setSelectedOfferList(offer);

                    Intent intent = new Intent(context, ReviewSeatsActivity.class);
                    // From any other context the review screen starts without the serialized offer
                    // extra.
                    if (context instanceof AvailableTicketsActivity) {
                        // Pass the serialized parent offer along to the review screen
                        intent.putExtra("selectedOffer",
                                new Gson().toJson(((AvailableTicketsActivity) context).getOffer()));
                    }

                    context.startActivity(intent);
                }
            });
            txtSection = (TextView) view.findViewById(R.id.txtSection);
            txtRow = (TextView) view.findViewById(R.id.txtRow);
            txtQuantity = (TextView) view.findViewById(R.id.txtQuantity);
            txtPricePerTicket = (TextView) view.findViewById(R.id.txtPricePerTicket);
        }
    }
}
