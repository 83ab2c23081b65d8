/*
 * Sorts the list in place by area, then reverses it so the largest area comes first, and returns
 * that same list.
 */
package app.aspect;

import java.util.Collections;
import java.util.List;

/** Sort sizes in descending order */
public final class DescendingSort implements SizeFilter {

    @Override
    public List<Size2> filter(List<Size2> sizes) {
        Collections.sort(sizes);
        Collections.reverse(sizes);
        return sizes;
    }
}
