/*
 * A deprecated RecyclerView adapter that lists SiteSkin locations, each row showing a name and a
 * check mark. It owns its own list, which refreshData replaces wholesale. It also tracks a
 * checkedPosition index, set either by setSelectedLocationId or by a tap. Taps go to the
 * OnItemClickListener given at construction. The bold style and check mark in onBindViewHolder are
 * decided by comparing each row's id with SiteSkinConfigs.getFlashSeatsSiteSkinId(), not by
 * checkedPosition.
 */
package com.belrelia.sdk.ui.presentation.marketplace;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrelia.sdk.core.SiteSkinConfigs;
import com.belrelia.sdk.core.models.flashseats.SiteSkin;
import com.belrelia.sdk.ui.R;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LocationFilterAdapter extends RecyclerView.Adapter<LocationFilterAdapter.LocationViewHolder> {

    /**
     * Owned by the adapter; refreshData copies elements in, so later changes to the caller's list
     * do not reach it.
     */
    private List<SiteSkin> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * -1 means no row is checked. The click handler uses this index to ignore taps on the checked
     * row.
     */
    private int checkedPosition = -1;

    public LocationFilterAdapter(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Passing a null list makes addAll throw. checkedPosition is left as it was.
     */
    public void refreshData(List<SiteSkin> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Linear scan that stops at the first matching id. For ids [3, 7, 9] and selectedLocationId 7,
     * checkedPosition becomes 1. With no match, neither the index nor the display changes.
     */
    public void setSelectedLocationId(int selectedLocationId) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).siteSkinId == selectedLocationId) {
                checkedPosition = i;
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        SiteSkin siteSkin = data.get(position);
        holder.location.setText(siteSkin.name);
        SiteSkin flashSeatsSiteSkin = data.get(position);
        // The id is compared as text, so siteSkinId 12 matches a configured value of "12".
        if (SiteSkinConfigs.getFlashSeatsSiteSkinId().equals(String.valueOf(flashSeatsSiteSkin.siteSkinId))) {
            holder.location.setTypeface(null, Typeface.BOLD);
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.location.setTypeface(null, Typeface.NORMAL);
            // INVISIBLE rather than GONE keeps the check mark's layout space reserved.
            holder.check.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.axs_item_location, parent, false);
        return new LocationViewHolder(view);
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {

        private TextView location;
        private ImageView check;

        public LocationViewHolder(View itemView) {
            super(itemView);
            location = itemView.findViewById(R.id.location_text);
            check = itemView.findViewById(R.id.location_check);
            // The listener is bound once per holder, so the row is resolved at click time through
            // getAdapterPosition, because holders are recycled across rows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION is returned when the item was removed or a layout pass is
                    // pending, so the tap is dropped.
                    if (position == RecyclerView.NO_POSITION) return;
                    if (position == checkedPosition) return;

                    // With a null listener, taps are ignored and checkedPosition stays unchanged;
                    // no rebind is requested after it changes.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(data.get(position));
                        checkedPosition = position;
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SiteSkin siteSkin);
    }
}
