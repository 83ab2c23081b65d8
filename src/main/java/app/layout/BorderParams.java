/*
 * Immutable per-side border widths and colors, passed with a BoxLayout to
 * BaseBoxProperties.setLayoutAndBorders. Widths and colors both follow left, top, right, bottom
 * order. Colors may be null: equality compares them null-aware, and hashing counts a null color as
 * 0. Widths are compared as Float objects rather than with ==.
 */
package app.layout;

import app.util.HexColor;

public final class BorderParams {
    public static final Companion Companion = new Companion(null);
    public final HexColor bottomColor;
    public final float bottom;
    public final HexColor leftColor;
    public final float left;
    public final HexColor rightColor;
    public final float right;
    public final HexColor topColor;
    public final float top;

    /**
     * The four widths come first, then the four colors, each group in left, top, right, bottom
     * order; a transposed pair of floats or colors still compiles.
     */
    public BorderParams(float f, float f2, float f3, float f4, HexColor hexColor, HexColor hexColor2, HexColor hexColor3, HexColor hexColor4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.leftColor = hexColor;
        this.topColor = hexColor2;
        this.rightColor = hexColor3;
        this.bottomColor = hexColor4;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("JGOBorderParams(left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(", leftColor=");
        sb.append(this.leftColor);
        sb.append(", topColor=");
        sb.append(this.topColor);
        sb.append(", rightColor=");
        sb.append(this.rightColor);
        sb.append(", bottomColor=");
        sb.append(this.bottomColor);
        sb.append(')');
        return sb.toString();
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        Object obj2 = obj;
        if (this == obj2) {
            return true;
        }
        if (!(obj2 instanceof BorderParams)) {
            return false;
        }
        BorderParams borderParams = (BorderParams) obj2;
        // Float.equals makes NaN equal NaN and 0.0f differ from -0.0f, and areEqual treats two
        // null colors as equal.
        return Float.valueOf(this.left).equals(Float.valueOf(borderParams.left)) && Float.valueOf(this.top).equals(Float.valueOf(borderParams.top)) && Float.valueOf(this.right).equals(Float.valueOf(borderParams.right)) && Float.valueOf(this.bottom).equals(Float.valueOf(borderParams.bottom)) && kotlin.jvm.internal.Intrinsics.areEqual(this.leftColor, borderParams.leftColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.topColor, borderParams.topColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.rightColor, borderParams.rightColor) && kotlin.jvm.internal.Intrinsics.areEqual(this.bottomColor, borderParams.bottomColor);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null color adds 0, matching equals: with all widths 0.0f and all colors null, each
        // Float hash is 0, so every step stays 0 and the result is 0.
        return (((((((((((((Float.valueOf(this.left).hashCode() * 31) + Float.valueOf(this.top).hashCode()) * 31) + Float.valueOf(this.right).hashCode()) * 31) + Float.valueOf(this.bottom).hashCode()) * 31) + (this.leftColor == null ? 0 : this.leftColor.hashCode())) * 31) + (this.topColor == null ? 0 : this.topColor.hashCode())) * 31) + (this.rightColor == null ? 0 : this.rightColor.hashCode())) * 31) + (this.bottomColor == null ? 0 : this.bottomColor.hashCode());
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
