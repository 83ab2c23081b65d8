/*
 * RecyclerView divider decoration that asks a caller-supplied predicate, item by item, whether
 * that item gets the divider's offset. The predicate receives the item's adapter position, the
 * RecyclerView and its state.
 */
package com.belrelia.sdk.ui.base.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

public final class ExtDividerItemDecoration extends DividerItemDecoration {
    private final Function3<Integer, RecyclerView, RecyclerView.State, Boolean> dividerVisibilityProvider;

    public final Function3<Integer, RecyclerView, RecyclerView.State, Boolean> getDividerVisibilityProvider() {
        return this.dividerVisibilityProvider;
    }

    public ExtDividerItemDecoration(@NotNull Context context, int orientation, @NotNull Function3<? super Integer, ? super RecyclerView, ? super RecyclerView.State, Boolean> dividerVisibilityProvider) {
        super(context, orientation);
        this.dividerVisibilityProvider = (Function3) dividerVisibilityProvider;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a view that no longer
        // has an adapter position, so the predicate must accept -1. When it returns false, outRect
        // is left as it was passed in.
        if ((this.dividerVisibilityProvider.invoke(parent.getChildAdapterPosition(view), parent, state)).booleanValue()) {
            super.getItemOffsets(outRect, view, parent, state);
        }

    }
}
