package app.aspect;

import java.util.ArrayList;
import java.util.List;

/**
 * Factory methods for size filters
 */
public class SizeFilters {

    /**
     * All four bounds are inclusive.
     */
    public static SizeFilter maxWidth(final int maxWidth) {
        return predicate(new SizePredicate() {
            @Override
            public boolean matches(Size2 size) {
                return size.width <= maxWidth;
            }
        });
    }

    public static SizeFilter minWidth(final int minWidth) {
        return predicate(new SizePredicate() {
            @Override
            public boolean matches(Size2 size) {
                return size.width >= minWidth;
            }
        });
    }

    public static SizeFilter maxHeight(final int maxHeight) {
        return predicate(new SizePredicate() {
            @Override
            public boolean matches(Size2 size) {
                return size.height <= maxHeight;
            }
        });
    }

    public static SizeFilter minHeight(final int minHeight) {
        return predicate(new SizePredicate() {
            @Override
            public boolean matches(Size2 size) {
                return size.height >= minHeight;
            }
        });
    }

    /**
     * Return a filter for a predicate
     *
     * @param test the predicate to test
     * @return a filter
     */
    public static SizeFilter predicate(SizePredicate test) {
        return new PredicateFilter(test);
    }

    /**
     * Return a filter which will chain a number of filters in order
     *
     * @param filters filters to apply in order
     * @return a filter
     */
    public static SizeFilter chain(SizeFilter... filters) {
        return new ChainFilter(filters);
    }

    /**
     * Return a filter which will cause the algorithm to take the first of several filters
     * to return a non-empty set of sizes
     *
     * @param filters filters to apply until a non-empty result
     * @return a filter
     */
    public static SizeFilter firstNonEmpty(SizeFilter... filters) {
        return new FirstNonEmptyFilter(filters);
    }

    public interface SizePredicate {
        boolean matches(Size2 size);
    }

    /**
     * Always returns a new list and leaves the input unchanged.
     */
    public static class PredicateFilter implements SizeFilter {
        public SizePredicate predicate;

        private PredicateFilter(SizePredicate predicate) {
            this.predicate = predicate;
        }

        @Override
        public List<Size2> filter(List<Size2> sizes) {
            ArrayList<Size2> matches = new ArrayList<>();
            for (Size2 size : sizes) {
                if (predicate.matches(size)) {
                    matches.add(size);
                }
            }
            return matches;
        }
    }

    public static class ChainFilter implements SizeFilter {

        public SizeFilter[] filters;

        private ChainFilter(SizeFilter[] filters) {
            this.filters = filters;
        }

        @Override
        public List<Size2> filter(List<Size2> sizes) {
            // Each filter gets the previous filter's result, so sizes removed early are never seen
            // by later filters.
            List<Size2> result = sizes;
            // With no filters, the input list itself is returned.
            for (SizeFilter f : filters) {
                result = f.filter(result);
            }
            return result;
        }
    }

    public static class FirstNonEmptyFilter implements SizeFilter {

        public SizeFilter[] filters;

        private FirstNonEmptyFilter(SizeFilter[] filters) {
            this.filters = filters;
        }

        @Override
        public List<Size2> filter(List<Size2> sizes) {
            // Unlike chain, every filter here sees the original sizes, not the previous result.
            List<Size2> result = null;
            for (SizeFilter f : filters) {
                result = f.filter(sizes);
                if (!result.isEmpty()) {
                    break;
                }
            }
            // With no filters this is a new empty list; if every result is empty, the last
            // filter's empty result is returned.
            return result != null ? result : new ArrayList<Size2>();
        }
    }
}
