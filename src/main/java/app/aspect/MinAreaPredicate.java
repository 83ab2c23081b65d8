/*
 * Accepts a size whose width times height is at least minArea; the product is computed in int
 * arithmetic.
 */
package app.aspect;

import app.aspect.SizeFilters.SizePredicate;

public final class MinAreaPredicate implements SizePredicate {

    public final int minArea;

    public MinAreaPredicate(int minArea) {
        this.minArea = minArea;
    }

    @Override
    public boolean matches(Size2 size) {
        return size.width * size.height >= minArea;
    }
}
