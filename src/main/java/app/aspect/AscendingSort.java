/*
 * Sorts the list in place by area, smallest first, and returns that same list.
 */
package app.aspect;

import java.util.Collections;
import java.util.List;

/** Sort sizes in ascending order */
public final class AscendingSort implements SizeFilter {

    @Override
    public List<Size2> filter(List<Size2> sizes) {
        Collections.sort(sizes);
        return sizes;
    }
}
