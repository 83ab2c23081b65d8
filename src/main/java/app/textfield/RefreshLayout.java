/*
 * A pull-to-refresh layout that calls reset on its ScrollableBoxView listener when the user pulls.
 * The pull is allowed only when no nested ScrollView can still scroll up, and the spinner is
 * hidden again at once.
 */
package app.textfield;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.layout.ScrollableBoxView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    public static final RefreshLayoutCompanion Companion = new RefreshLayoutCompanion(null);
    /**
     * Four gray shades for the spinner, parsed in this order in the constructor.
     */
    public static final String[] SCHEME_COLORS = new String[]{"#6a6a6a", "#505050", "#373737", "#1d1d1d"};
    /**
     * Set by ScrollableBox.setBox. It may be null, in which case a pull only hides the spinner.
     */
    public ScrollableBoxView listener;

    public static final class RefreshLayoutCompanion {
        public RefreshLayoutCompanion(DefaultConstructorMarker marker) {
        }

        // Looks through the view tree for a scroll view that can still scroll up
        public final boolean hasScrollableChild(ViewGroup vg) {
            // Leaf views and empty groups have nothing to scroll.
            if (vg.getChildCount() <= 0) {
                return false;
            }
            int n = vg.getChildCount();
            for (int i = 0; i < n; i++) {
                View v = vg.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(v, "vg.getChildAt(i)");
                // canScrollVertically(-1) is true when the view is not yet at its top.
                if (v instanceof ScrollView && v.canScrollVertically(-1)) {
                    return true;
                }
                // Searches depth-first through nested groups, so a ScrollView at any depth blocks
                // the pull.
                if (v instanceof ViewGroup && RefreshLayout.Companion.hasScrollableChild((ViewGroup) v)) {
                    return true;
                }
            }
            return false;
        }
    }

    public RefreshLayout(Context context) {
        super(context, null);
        // The layout is its own refresh listener, so onRefresh below handles every pull.
        setOnRefreshListener(this);
        int[] iArr = new int[4];
        iArr[0] = Color.parseColor(SCHEME_COLORS[0]);
        iArr[1] = Color.parseColor(SCHEME_COLORS[1]);
        iArr[2] = Color.parseColor(SCHEME_COLORS[2]);
        iArr[3] = Color.parseColor(SCHEME_COLORS[3]);
        setColorSchemeColors(iArr);
    }

    public final ScrollableBoxView getListener() {
        return this.listener;
    }

    public final void setListener(ScrollableBoxView value) {
        this.listener = value;
    }

    @Override
    public boolean canChildScrollUp() {
        return Companion.hasScrollableChild(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is cleared right away; reset is not awaited.
        setRefreshing(false);
        ScrollableBoxView boxView = this.listener;
        if (boxView != null) {
            boxView.reset();
        }
    }
}
