/*
 * Lists social share targets in the platform's simple dialog-item layout, where ArrayAdapter fills
 * android.R.id.text1 with each item's toString(). This adapter only adjusts the spacing between
 * that text and its compound drawable.
 */
package app.alarm;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.calreren.sdk.android.JGOAndroidDisplay;
import com.calreren.sdk.android.JGOAndroidSocial;
import com.calreren.sdk.android.ui.JGOMainActivity;

public final class SocialShareAdapter extends ArrayAdapter<JGOAndroidSocial.JGOSocialShareItem> {
    public SocialShareAdapter(JGOMainActivity activity, JGOAndroidSocial.JGOSocialShareItem[] items) {
        super(activity, android.R.layout.select_dialog_item, android.R.id.text1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View v = super.getView(position, convertView, parent);
        Intrinsics.checkNotNullExpressionValue(v, "super.getView(position, convertView, parent)");
        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        JGOAndroidDisplay.Companion displayCompanion = JGOAndroidDisplay.Companion;
        Integer paddingDp = 10;
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // The padding of 10 dp is converted with dpToPx for the parent's context. It is set on
        // every bind, because convertView may be a recycled row.
        tv.setCompoundDrawablePadding(displayCompanion.dpToPx(paddingDp, context));
        return v;
    }
}
