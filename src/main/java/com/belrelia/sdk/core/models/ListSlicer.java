package com.belrelia.sdk.core.models;

import java.util.List;
import java.util.ListIterator;

import re.w_2;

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
        return w_2.F0(list, iterator.nextIndex() + offset);
    }
}
