package com.belrelia.sdk.core.models;

import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

/**
 * Worked example: an iterator whose next index is 3 with offset 2 passes 5.
 */
public final class ListSlicer {
    /**
     * Hands the list to the collection helper together with the iterator's next index plus the offset.
     */
    public static List sliceFromIterator(
            ListIterator iterator,
            int offset,
            List list
    ) {
        return CollectionsKt.drop(list, iterator.nextIndex() + offset);
    }
}
