/*
 * Immutable pair of width and height floats compared by value, built the same way as DpOffset;
 * ZERO is a shared empty size and the companion has no members.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DpSize {
	public static final DpSizeCompanion Companion = new DpSizeCompanion(null);
	public final float width;
	public final float height;
	public static final DpSize ZERO = new DpSize(0.0f, 0.0f);
	
	public DpSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof DpSize)) {
			return false;
		}
		DpSize dpSize = (DpSize) obj;
		// Float.compare keeps equals consistent with hashCode: two NaN widths compare equal, while
		// 0.0f and -0.0f do not.
		if(!(Float.compare(this.width, dpSize.width) == 0)) {
			return false;
		}
		return (Float.compare(this.height, dpSize.height) == 0);
	}
	
	@Override
	public int hashCode() {
		// For example DpSize(0f, 0f) hashes to 0, since both floatToIntBits values are 0, while a
		// -0.0f width gives a different hash.
		return (Float.floatToIntBits(this.width) * 31) + Float.floatToIntBits(this.height);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("DpSize(width=");
		builder.append(this.width);
		builder.append(", height=");
		return builder.append(this.height).append(')').toString();
	}
	
	public static final class DpSizeCompanion {
		public DpSizeCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}
