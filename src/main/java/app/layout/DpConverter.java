/*
 * Converts between dp and pixels with a density that is fetched from the provider on every call,
 * so a changed density applies right away.
 */
package app.layout;

public final class DpConverter {
    public final kotlin.jvm.functions.Function0<Float> densityProvider;

    public DpConverter(kotlin.jvm.functions.Function0<Float> provider) {
        this.densityProvider = provider;
    }

    public final int dpToPx(Number number) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(number, "dp");
        // Adding 0.5 before the int cast rounds positive results half up: 10 dp at density 2.75 is
        // 27.5, plus 0.5 is 28.0, so 28.
        return (int) (dpToPxFloat(number) + 0.5f);
    }

    public final float dpToPxFloat(Number number) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(number, "dp");
        float floatValue = number.floatValue();
        return ((Number) this.densityProvider.invoke()).floatValue() * floatValue;
    }

    public final float pxToDp(Number number) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(number, "pixels");
        float floatValue = number.floatValue();
        // Float division, so a density of 0 gives Infinity or NaN rather than an exception.
        return floatValue / ((Number) this.densityProvider.invoke()).floatValue();
    }
}
