/*
 * Immutable radial gradient description handed to GradientBox.setRadialGradient: a start and an
 * end color, a start offset as a DpOffset, and a radius. equals and hashCode call methods on every
 * object field without null checks, so all three must be non-null when instances are compared or
 * hashed.
 */
package app.layout;

import app.core.DpOffset;
import app.util.HexColor;

public final class RadialGradientParameters {
    public final DpOffset start;
    public final HexColor startColor;
    public final HexColor endColor;
    public final float radius;

    /**
     * The argument order is start color, end color, offset, radius, which differs from the field
     * declaration order.
     */
    public RadialGradientParameters(HexColor hexColor, HexColor hexColor2, DpOffset dpOffset, float f) {
        this.startColor = hexColor;
        this.endColor = hexColor2;
        this.start = dpOffset;
        this.radius = f;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("JGORadialGradientParameters(startColor=");
        sb.append(this.startColor);
        sb.append(", endColor=");
        sb.append(this.endColor);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", radius=");
        sb.append(this.radius);
        sb.append(')');
        return sb.toString();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        Object obj2 = obj;
        if (this == obj2) {
            return true;
        }
        if (!(obj2 instanceof RadialGradientParameters)) {
            return false;
        }
        RadialGradientParameters radialGradientParameters = (RadialGradientParameters) obj2;
        return this.startColor.equals(radialGradientParameters.startColor) && this.endColor.equals(radialGradientParameters.endColor) && this.start.equals(radialGradientParameters.start) && Float.valueOf(this.radius).equals(Float.valueOf(radialGradientParameters.radius));
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The usual 31-multiplier chain written inside out: ((startColor*31 + endColor)*31 +
        // start)*31 + radius hash.
        return Float.valueOf(this.radius).hashCode() + ((this.start.hashCode() + ((this.endColor.hashCode() + (this.startColor.hashCode() * 31)) * 31)) * 31);
    }
}
