/*
 * A list of location search history items, built on ArrayList. It adds typed overloads of
 * contains, indexOf, lastIndexOf and remove, and makes the Object versions accept only
 * LocationSearchHistoryItem. For an argument of any other type, including null, the Object
 * versions return false or -1 without looking at the list, even if the list holds a null.
 */
package com.belrelia.sdk.ui.base.data;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class LocationSearchHistory extends ArrayList<LocationSearchHistoryItem> {

    public LocationSearchHistory() {
    }

    public int getSize() {
        return super.size();
    }

    public boolean contains(LocationSearchHistoryItem element) {
        return super.contains(element);
    }

    public int indexOf(LocationSearchHistoryItem element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(LocationSearchHistoryItem element) {
        return super.lastIndexOf(element);
    }

    /**
     * Removes by position through removeAt, which calls the int overload of remove. It returns the
     * removed item and fails on an index out of range.
     */
    public final LocationSearchHistoryItem removeItemAt(int index) {
        return this.removeAt(index);
    }

    @Override
    public final int size() {
        return this.getSize();
    }

    public boolean remove(LocationSearchHistoryItem element) {
        return super.remove(element);
    }

    public LocationSearchHistoryItem removeAt(int index) {
        return super.remove(index);
    }

    /**
     * The list starts with the given items in the same order. A null argument throws.
     */
    public LocationSearchHistory(List<LocationSearchHistoryItem> c) {
        super(c);
        Intrinsics.checkNotNullParameter(c, "c");
    }

    @Override
    public final boolean contains(Object element) {
        return element instanceof LocationSearchHistoryItem ? this.contains((LocationSearchHistoryItem) element) : false;
    }

    @Override
    public final int indexOf(Object element) {
        return element instanceof LocationSearchHistoryItem ? this.indexOf((LocationSearchHistoryItem) element) : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof LocationSearchHistoryItem ? this.lastIndexOf((LocationSearchHistoryItem) element) : -1;
    }

    @Override
    public final boolean remove(Object element) {
        return element instanceof LocationSearchHistoryItem ? this.remove((LocationSearchHistoryItem) element) : false;
    }
}
