/*
 * Immutable set of four corner radii with value equality, plus a check for whether any corner is
 * rounded.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

public final class CornerRadii {
    public final float bottomLeft;
    public final float bottomRight;
    public final float topLeft;
    public final float topRight;

    /**
     * Arguments run clockwise from top-left, so bottomRight comes before bottomLeft.
     */
    public CornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }

    public final boolean hasRadius() {
        // Only strictly positive values count, so radii that are all zero, negative or NaN report
        // no radius.
        return this.topLeft > 0.0f || this.topRight > 0.0f || this.bottomLeft > 0.0f || this.bottomRight > 0.0f;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CornerRadii)) {
            return false;
        }
        CornerRadii cornerRadii = (CornerRadii) obj;
        // Boxed Float equality compares bit patterns, so NaN equals NaN but 0.0 and -0.0 differ.
        return Intrinsics.areEqual(Float.valueOf(this.topLeft), Float.valueOf(cornerRadii.topLeft)) && Intrinsics.areEqual(Float.valueOf(this.topRight), Float.valueOf(cornerRadii.topRight)) && Intrinsics.areEqual(Float.valueOf(this.bottomRight), Float.valueOf(cornerRadii.bottomRight)) && Intrinsics.areEqual(Float.valueOf(this.bottomLeft), Float.valueOf(cornerRadii.bottomLeft));
    }

    public int hashCode() {
        // Hashes the same bit patterns that equals compares, in constructor order, so equal radii
        // always hash equally.
        int result = Float.floatToIntBits(this.topLeft) * 31;
        result = (Float.floatToIntBits(this.topRight) + result) * 31;
        result = (Float.floatToIntBits(this.bottomRight) + result) * 31;
        return Float.floatToIntBits(this.bottomLeft) + result;
    }

    public String toString() {
        // Prints the fields in constructor order under a JGOCorners label.
        StringBuilder a9 = new StringBuilder("JGOCorners(topLeft=");
        a9.append(this.topLeft);
        a9.append(", topRight=");
        a9.append(this.topRight);
        a9.append(", bottomRight=");
        a9.append(this.bottomRight);
        a9.append(", bottomLeft=");
        a9.append(this.bottomLeft);
        a9.append(')');
        return a9.toString();
    }
}
