/*
 * Shows contact methods in a grid, each cell with the method's name and a check mark that reflects
 * its isSelected flag. Callers wrap ContactMethod objects with getAdapterItemList and redraw the
 * grid with setAdapterItemList after changing a selection.
 */
package com.belrelia.sdk.ui.activities.flashseats.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.models.flashseats.ContactMethod;
import com.belrelia.sdk.ui.utilities.DrawableUtils;
import com.belrelia.sdk.ui.utilities.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Deprecated
 */
@Deprecated
public class ContactMethodsGridAdapter extends BaseAdapter {
    /**
     * Type tag stored in every item. getView does not check it and always casts the content to
     * ContactMethod.
     */
    private static final int CONTACT_METHOD_VIEW = 1;

    private Context context;
    private List<EventAdapterItem> adapterItemList;

    public ContactMethodsGridAdapter(List<EventAdapterItem> adapterItemList, Context context) {
        this.context = context;
        this.adapterItemList = adapterItemList;
    }

    public static List<EventAdapterItem> getAdapterItemList(List<ContactMethod> contactMethods) {
        List<EventAdapterItem> adapterItems = new ArrayList<>();

        for (ContactMethod contactMethod : contactMethods) {
            adapterItems.add(new EventAdapterItem(CONTACT_METHOD_VIEW, contactMethod));
        }

        return adapterItems;
    }

    @Override
    public int getCount() {
        return adapterItemList.size();
    }

    @Override
    public Object getItem(int i) {
        // getItem returns null and every id is 0, so position is the only handle on an item.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is ignored, so no check state from
        // another position can carry over into this cell.
        convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.axs_findticket_section_row, null);
        // Reuses the section row layout, so the method name goes into the section_name view.
        TextView contactMethodName = (TextView) convertView.findViewById(R.id.section_name);
        ImageView imgChecked = (ImageView) convertView.findViewById(R.id.checkBox);

        EventAdapterItem adapterItem = adapterItemList.get(position);
        ContactMethod contactMethod = (ContactMethod) adapterItem.getContent();
        contactMethodName.setText(contactMethod.getName());
        // Selected cells get the themed check-circle image; unselected cells get the unselected
        // background instead.
        if (contactMethod.isSelected()) {
            ImageUtils.applyColorTheme(imgChecked, R.drawable.axs_ic_check_circle_black_24dp, context.getResources());
        } else {
            imgChecked.setBackground(DrawableUtils.getDrawable(context.getResources(), R.drawable.axs_ic_contact_unselected));
        }
        return convertView;
    }

    public void setAdapterItemList(List<EventAdapterItem> adapterItemList) {
        this.adapterItemList = adapterItemList;
        notifyDataSetChanged();
    }
}
