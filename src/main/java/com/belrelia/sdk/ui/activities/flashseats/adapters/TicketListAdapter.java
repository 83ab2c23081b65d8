package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.entities.network.responses.GsonTicket;
import com.belrelia.sdk.core.models.TicketContainer;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.adapters.RecyclerViewRow;
import com.belrelia.sdk.ui.enums.RecyclerViewRowType;
import com.belrelia.sdk.ui.listeners.OnTicketListCheckedListener;
import com.belrelia.sdk.ui.utilities.UnitUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one header followed by one row per ticket, with optional tap-to-select. Adapter positions
 * include the header, so ticket rows start at position 1.
 */
@Deprecated
public class TicketListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;

    /*Rows to show in recyclerView*/
    private List<RecyclerViewRow> rows;

    /*Ticket selection enabled or disabled*/
    private boolean ticketSelectionEnabled = true;

    private OnTicketListCheckedListener onTicketListCheckedListener;

    private ListMode listMode = ListMode.DEFAULT;

    public TicketListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Get list with a header followed by one row per ticket
     * @param tickets list of tickets
     * @return list containing header and tickets
     */
    private List<RecyclerViewRow> getRowsFromTicketModels(List<TicketContainer> tickets) {
        // Also assigns the field as a side effect. An empty list yields only the header, so the
        // item count is 1. A null list throws.
        rows = new ArrayList<>();

        rows.add(new RecyclerViewRow() {
            {
                setType(RecyclerViewRowType.HEADER);
            }
        });
        for (TicketContainer ticket : tickets) {
            rows.add(new RecyclerViewRow() {
                {
                    setRowData(ticket);
                    setType(RecyclerViewRowType.ROW);
                }
            });
        }

        return rows;
    }

    /**
     * Determines if a row is a header or footer
     * @param viewHolder row to be checked
     * @return true if the row is a header or footer
     */
    private boolean isHeaderOrFooter(RecyclerViewRow viewHolder) {
        return viewHolder.getType() == RecyclerViewRowType.HEADER || viewHolder.getType() == RecyclerViewRowType.FOOTER;
    }

    /**
     * Sets the data and notifies the adapter that the dataset has changed
     * @param rows objects to be added
     */
    private void setRows(List<RecyclerViewRow> rows) {
        this.rows = rows;
        notifyDataSetChanged();
    }

    /**
     * Returns the number of rows available inside the adapter
     * @return number of rows inside the adapter
     */
    @Override
    public int getItemCount() {
        return rows != null ? rows.size() : 0;
    }

    /**
     *
     * @return view type for the given position
     */
    @Override
    public int getItemViewType(int position) {
        // The ordinal is matched against HEADER.ordinal() in onCreateViewHolder. Both sides must
        // use the same mapping.
        return rows.get(position).getType().ordinal();
    }

    /**
     * Get the list of ticket ids that are currently selected
     * @return selected tickets
     */
    public List<String> getSelectedTickets() {
        List<String> ticketIds = new ArrayList<>();
        // Call only after setTickets, since rows stays null until then. The cast assumes every
        // selected row carries a TicketContainer. The header is skipped only because it is never
        // marked selected.
        for (RecyclerViewRow row : rows) {
            if (row.isSelected()) ticketIds.add(((TicketContainer) row.getRowData()).getId());
        }
        return ticketIds;
    }

    /**
     * Binds the data to the view
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every view type gets an ItemViewHolder, so header holders also arrive here. They are
        // left exactly as inflated.
        if (isHeaderOrFooter(rows.get(position)) && viewHolder instanceof ItemViewHolder) {
            return;
        }

        if (!isHeaderOrFooter(rows.get(position))) {
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;

                TicketContainer rowData = (TicketContainer) rows.get(position).getRowData();
                itemViewHolder.rowText.setText(rowData.getRow());
                itemViewHolder.sectionText.setText(rowData.getSection());
                if (!TextUtils.isEmpty(rowData.getSectionPriceCodeDescription())) {
                    itemViewHolder.sectionPriceCodeDescriptionText.setText(rowData.getSectionPriceCodeDescription());
                    itemViewHolder.sectionPriceCodeDescriptionText.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.sectionPriceCodeDescriptionText.setVisibility(View.GONE);
                }
                itemViewHolder.seatText.setText(rowData.getSeat());
                // Kept for onClick, which reads the row by this stored position rather than the
                // holder's current adapter position.
                itemViewHolder.index = position;

                itemViewHolder.checkboxImage.setVisibility(ticketSelectionEnabled ? View.VISIBLE : View.GONE);

                // The enabled state and alpha are only set here. Outside FOR_SELL, or for
                // non-GsonTicket data, a recycled view keeps whatever the previous bind left.
                if (listMode == ListMode.FOR_SELL && rowData instanceof GsonTicket) {
                    GsonTicket ticket = (GsonTicket) rowData;
                    itemViewHolder.itemView.setEnabled(ticket.getCanSell());
                    itemViewHolder.itemView.setAlpha(ticket.getCanSell() ? 1 : .5F);
                }

                if (!ticketSelectionEnabled) {
                    itemViewHolder.numTv.setVisibility(View.VISIBLE);
                    // Shows the adapter position, so the first ticket displays "1" because the
                    // header holds position 0.
                    itemViewHolder.numTv.setText(String.valueOf(position));
                } else {
                    itemViewHolder.setSelectedState(rows.get(position).isSelected());
                }
            }
        }
    }

    /**
     * Creates a RecyclerViewHolder for specific view type
     * @param viewType view type for which the view holder needs to be created
     * @return created RecyclerViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // Only HEADER gets the header layout. ROW and FOOTER both inflate the ticket row layout.
        if (viewType == RecyclerViewRowType.HEADER.ordinal()) { //Header
            /*Inflates header view and returns it*/
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.axs_view_tickets_header, parent, false);
            // The header height is forced to 26dp, whatever height the layout file declares.
            v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, UnitUtils.dpToPx(26)));
        } else { //Ticket List Item
            /*Inflates row view and returns it*/
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.axs_view_tickets_row, parent, false);
        }

        return new ItemViewHolder(v);
    }

    /**
     * Called when a RecyclerViewHolder is attached to the window
     * @param holder attached RecyclerViewHolder
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // RecyclerView binds before attaching, so this value is combined with the canSell-based
        // enabled state used in FOR_SELL mode. The alpha from bind is kept.
        boolean enabled = ticketSelectionEnabled;
        if (listMode == ListMode.FOR_SELL && holder instanceof ItemViewHolder) {
            Object data = rows.get(((ItemViewHolder) holder).index).getRowData();
            if (data instanceof GsonTicket) enabled = enabled && ((GsonTicket) data).getCanSell();
        }
        holder.itemView.setEnabled(enabled);
    }

    /**
     * Takes effect on the next bind only. This setter does not notify the adapter.
     */
    public void setListMode(ListMode listMode) {
        this.listMode = listMode;
    }

    public void setOnTicketListCheckedListener(OnTicketListCheckedListener listener) {
        this.onTicketListCheckedListener = listener;
    }

    /**
     * Takes effect on the next bind or attach only. Call it before setTickets for the change to
     * apply to every row.
     */
    public void setTicketSelectionEnabled(boolean ticketSelectionEnabled) {
        this.ticketSelectionEnabled = ticketSelectionEnabled;
    }

    /**
     * Replaces the rows with the given list of tickets and notifies the adapter that items may have changed
     *
     * @param tickets new list of tickets to display
     */
    public void setTickets(List<TicketContainer> tickets) {
        // Discards any previous selection, because new row objects start unselected.
        this.rows = getRowsFromTicketModels(tickets);
        notifyDataSetChanged();
    }

    /**
     * ViewHolder for bind ticket item view
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LinearLayout ticketContainer;
        public TextView rowText;
        public TextView sectionText;
        public TextView sectionPriceCodeDescriptionText;
        public TextView seatText;
        public TextView numTv;
        public ImageView checkboxImage;
        public TextView checkboxPadding;
        public int index = 0;

        /**
         * Constructor
         *
         * @param itemView root row view
         */
        public ItemViewHolder(View itemView) {
            // One listener per holder. Clicks on header holders are filtered out in onClick.
            super(itemView);
            itemView.setOnClickListener(this);

            ticketContainer = itemView.findViewById(R.id.ticketContainer);
            rowText = itemView.findViewById(R.id.row);
            sectionText = itemView.findViewById(R.id.section);
            sectionPriceCodeDescriptionText = itemView.findViewById(R.id.sectionPriceCodeDescription);
            seatText = itemView.findViewById(R.id.seat);
            numTv = itemView.findViewById(R.id.num_tv);
            checkboxImage = itemView.findViewById(R.id.checkbox_image);
            checkboxPadding = itemView.findViewById(R.id.checkbox_space);
        }

        private void setSelectedState(boolean isSelected) {
            if (!isSelected) {
                setTicketSelectedDrawables(R.drawable.axs_ticket_count_circle_primary);
                // Unselected rows show the count circle tinted with the quaternary color. Selected
                // rows show the check icon tinted with the CTA color.
                checkboxImage.setColorFilter(ContextCompat.getColor(context, R.color.axsSdkQuaternaryColor));
            } else {
                setTicketSelectedDrawables(R.drawable.axs_ic_check_circle_black_24dp);
                checkboxImage.setColorFilter(ContextCompat.getColor(context, R.color.axsSdkCtaColor));
            }
        }

        private void setTicketSelectedDrawables(int imageResource) {
            checkboxImage.setImageDrawable(ContextCompat.getDrawable(context, imageResource));
        }

        /**
         * Notifies when an item has been clicked
         * Entirely handles selection of Ticket
         *
         * @param v clicked view
         */
        @Override
        public void onClick(View v) {
            // Returns early for views whose layout has no checkbox_image view, such as headers,
            // whose index would otherwise point at a row without ticket data.
            if (checkboxImage == null) {
                return;
            }

            boolean isSelected = !rows.get(index).isSelected();
            // Updates the icon immediately instead of rebinding. The row flag is set right after,
            // so the next bind shows the same state.
            setSelectedState(isSelected);
            rows.get(index).setSelected(isSelected);
            if (onTicketListCheckedListener != null) {
                // The listener receives the full list of selected ids after every toggle, not just
                // the change.
                onTicketListCheckedListener.onTicketRowChecked(getSelectedTickets());
            }
        }
    }

    /**
     * Defines what style of list this adapter is used for
     */
    public enum ListMode {DEFAULT, FOR_SELL}
}
