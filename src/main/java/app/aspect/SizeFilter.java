package app.aspect;

import java.util.List;

/**
 * Apply a filtering function to a set of sizes to consume it and produce a result set of sizes
 */
public interface SizeFilter {

    /**
     * An implementation may return a new list or sort and return the list it was given.
     */
    List<Size2> filter(List<Size2> sizes);
}
