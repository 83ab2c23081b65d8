/*
 * Shows sections in a grid, each cell with the section title and a checkbox drawn from the
 * section's selected flag. Callers wrap Section objects with getAdapterItemList and call
 * setAdapterItemList to redraw after selection changes. The adapter only renders the selection and
 * never changes it.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.utilities.ColorUtils;
import com.belrelia.sdk.ui.utilities.DrawableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated
 */
@Deprecated
public class SectionGridAdapter extends BaseAdapter {
    /**
     * Tag stored in every item. getView ignores it and always treats the content as a Section.
     */
    private static final int SECTION_VIEW = 1;

    private Context context;
    private List<EventAdapterItem> adapterItemList;

    public SectionGridAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    public static List<EventAdapterItem> getAdapterItemList(List<Section> sections) {
        List<EventAdapterItem> adapterItems = new ArrayList<>();

        for (Section section : sections) {
            adapterItems.add(new EventAdapterItem(SECTION_VIEW, section));
        }

        return adapterItems;
    }

    @Override
    public int getCount() {
        return adapterItemList.size();
    }

    @Override
    public Object getItem(int i) {
        // No item object or id is exposed: getItem returns null and every id is 0.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored, so each cell starts from
        // the layout's default state. No tint or background carries over from another section.
        convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.axs_findticket_section_row, null);
        TextView sectionName = (TextView) convertView.findViewById(R.id.section_name);
        ImageView imgChecked = (ImageView) convertView.findViewById(R.id.checkBox);

        EventAdapterItem adapterItem = adapterItemList.get(position);
        Section section = (Section) adapterItem.getContent();
        sectionName.setText(section.getSectionTitle());

        // Selected cells get the selected checkbox background, tinted with the call-to-action
        // colour through SRC_ATOP, which keeps the drawable's shape and replaces its colour.
        // Unselected cells get the plain unselected background.
        if (section.getIsSelected()) {
            imgChecked.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.axs_ic_checkbox_selected));
            imgChecked.getBackground().setColorFilter(ColorUtils.getColor(context.getResources(), R.color.axsSdkCtaColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            imgChecked.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.axs_ic_checkbox_unselected));
        }
        return convertView;
    }

    public void setAdapterItemList(List<EventAdapterItem> adapterItemList) {
        this.adapterItemList = adapterItemList;
        notifyDataSetChanged();
    }
}
