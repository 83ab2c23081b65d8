/*
 * Immutable pair of x and y floats with value equality; ZERO is a shared origin and the companion
 * carries no members.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DpOffset {
	public static final DpOffsetCompanion Companion = new DpOffsetCompanion(null);
	public final float x;
	public final float y;
	public static final DpOffset ZERO = new DpOffset(0.0f, 0.0f);
	
	public DpOffset(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this == obj) {
			return true;
		}
		if(!(obj instanceof DpOffset)) {
			return false;
		}
		DpOffset dpOffset = (DpOffset) obj;
		// Float.compare rather than == makes NaN equal to NaN and tells 0.0f from -0.0f apart, so
		// equality agrees with hashCode's floatToIntBits.
		if(!(Float.compare(this.x, dpOffset.x) == 0)) {
			return false;
		}
		return (Float.compare(this.y, dpOffset.y) == 0);
	}
	
	@Override
	public int hashCode() {
		// Combines the bits of x times 31 with the bits of y; int overflow simply wraps.
		return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("DpOffset(x=");
		builder.append(this.x);
		builder.append(", y=");
		return builder.append(this.y).append(')').toString();
	}
	
	public static final class DpOffsetCompanion {
		public DpOffsetCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
		}
	}
}
