/*
 * Accepts a size whose width times height is at most maxArea; the product is computed in int
 * arithmetic.
 */
package app.aspect;

import app.aspect.SizeFilters.SizePredicate;

public final class MaxAreaPredicate implements SizePredicate {

    public final int maxArea;

    public MaxAreaPredicate(int maxArea) {
        this.maxArea = maxArea;
    }

    @Override
    public boolean matches(Size2 size) {
        return size.width * size.height <= maxArea;
    }
}
