package series;

/**
 * Terms of the meridian-arc series used by the UTM projection.
 */
public final class UtmSeries {
    private UtmSeries() {
    }

    /**
     * One series coefficient: the sum of its lower-order part [partial] and its e^8 term
     * ([coefficient] times [e8]), times [scale].
     */
    public static double seriesTerm(double e8, double coefficient, double partial, double scale) {
        return (coefficient * e8 + partial) * scale;
    }
}
