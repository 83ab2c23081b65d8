/*
 * Immutable drawing values for an annulus arc, read once from an AnnulusBox in the constructor:
 * start angle, arc length, thickness, radius, two cap-rounding flags and a color. Every number is
 * narrowed from double to float. When HexColor.parseOrNull returns null for the box's color, black
 * is used, so color is never null after construction. ShapeBox.setAnnulus is where these values
 * reach a view, and equals and hashCode cover all seven fields.
 */
package app.layout;

import app.core.AnnulusBox;
import app.util.HexColor;

public final class AnnulusParameters {
    public final float arc;
    public final HexColor color;
    public final boolean roundingEndCap;
    public final boolean roundingStartCap;
    public final float startAngle;
    public final float thickness;
    public final float radius;

    public AnnulusParameters(AnnulusBox annulusBox) {
        float startAngle = (float) annulusBox.getStartAngle();
        float arc = (float) annulusBox.getArc();
        // The property value is cast to Number and read as a double, so any boxed numeric type is
        // accepted; a non-numeric value throws ClassCastException.
        float thickness = (float) ((Number) annulusBox.thickness.getValue()).doubleValue();
        // Unboxing the cap-rounding flags; a null property value throws NullPointerException here.
        boolean booleanValue = annulusBox.startCapRounding.getValue().booleanValue();
        boolean booleanValue2 = annulusBox.endCapRounding.getValue().booleanValue();
        float radius = (float) ((Number) annulusBox.radius.getValue()).doubleValue();
        HexColor color = HexColor.Companion.parseOrNull(annulusBox.color.getValue());
        if (color == null) {
            // Fall back to the default color
            color = HexColor.BLACK;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(color, "color");
        this.startAngle = startAngle;
        this.arc = arc;
        this.thickness = thickness;
        this.roundingStartCap = booleanValue;
        this.roundingEndCap = booleanValue2;
        this.radius = radius;
        this.color = color;
    }

    public final float getEndAngle() {
        // No wrap-around is applied: startAngle 300 with arc 120 gives 420, not 60.
        return this.startAngle + this.arc;
    }

    @Override // java.lang.Object
    public String toString() {
        return "JGOAnnulusParameters(mStartAngle=" + this.startAngle + ", mArc=" + this.arc + ", thickness=" + this.thickness + ", roundingStartCap=" + this.roundingStartCap + ", roundingEndCap=" + this.roundingEndCap + ", radius=" + this.radius + ", color=" + this.color + ')';
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        Object obj2 = obj;
        if (this == obj2) {
            return true;
        }
        if (!(obj2 instanceof AnnulusParameters)) {
            return false;
        }
        AnnulusParameters annulusParameters = (AnnulusParameters) obj2;
        // Float.equals compares bit patterns, so NaN equals NaN but 0.0f and -0.0f differ;
        // hashCode hashes the same fields the same way, so equal objects get equal hashes.
        return Float.valueOf(this.startAngle).equals(Float.valueOf(annulusParameters.startAngle)) && Float.valueOf(this.arc).equals(Float.valueOf(annulusParameters.arc)) && Float.valueOf(this.thickness).equals(Float.valueOf(annulusParameters.thickness)) && this.roundingStartCap == annulusParameters.roundingStartCap && this.roundingEndCap == annulusParameters.roundingEndCap && Float.valueOf(this.radius).equals(Float.valueOf(annulusParameters.radius)) && this.color.equals(annulusParameters.color);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (((((((((((Float.valueOf(this.startAngle).hashCode() * 31) + Float.valueOf(this.arc).hashCode()) * 31) + Float.valueOf(this.thickness).hashCode()) * 31) + (this.roundingStartCap ? 1 : 0)) * 31) + (this.roundingEndCap ? 1 : 0)) * 31) + Float.valueOf(this.radius).hashCode()) * 31) + this.color.hashCode();
    }
}
