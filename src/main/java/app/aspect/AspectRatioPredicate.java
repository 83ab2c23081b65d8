/*
 * Accepts a size when its gcd-reduced width-to-height ratio lies within ratio plus or minus
 * tolerance, both ends inclusive.
 */
package app.aspect;

import app.aspect.SizeFilters.SizePredicate;

public final class AspectRatioPredicate implements SizePredicate {

    public final float ratio;
    public final float tolerance;

    public AspectRatioPredicate(float ratio, float tolerance) {
        this.ratio = ratio;
        this.tolerance = tolerance;
    }

    @Override
    public boolean matches(Size2 size) {
        float r = AspectRatio.of(size.width, size.height).ratio();
        // Example: ratio 1.78 and tolerance 0.01 accept 1920x1080, whose reduced form 16:9 gives
        // 1.7778.
        return r >= ratio - tolerance && r <= ratio + tolerance;
    }
}
