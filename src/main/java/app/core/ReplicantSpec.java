package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.box.JGOBox;

/**
	 * Data for a single replicant instance.
	 *
	 * @property[index] The integer index of this instance.
	 * @property[data] The data from which this instance was loaded, if any.
	 * @property[top]  An expression for the top position of this item.
	 * @property[left]  An expression for the left position of this item.
	 * @property[prevSibling] The previous sibling box, if any.
	 */
	 public final class ReplicantSpec {
    public final int index;
    public final Object data;
    public final String top;
    public final String left;
    public final JGOBox prevSibling;
    
    /**
     * The constructor checks nothing. data, top, left and prevSibling may each be null. All five
     * fields take part in equals and hashCode.
     */
    public ReplicantSpec(int index, Object data, String top, String left, JGOBox prevSibling) {
        this.index = index;
        this.data = data;
        this.top = top;
        this.left = left;
        this.prevSibling = prevSibling;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplicantSpec)) {
            return false;
        }
        ReplicantSpec replicantSpec = (ReplicantSpec) obj;
        if (this.index != replicantSpec.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, replicantSpec.data)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.top, replicantSpec.top)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.left, replicantSpec.left)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prevSibling, replicantSpec.prevSibling)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chain in equals order: index, data, top, left, prevSibling, with a null field adding 0.
        // Example: index 2 with all others null gives 62, 1922, 59582, 1847042, and the result is
        // 1847042.
        int i = this.index * 31;
        Object data = this.data;
        int i2 = 0;
        int dataHash = (i + (data == null ? 0 : data.hashCode())) * 31;
        String top = this.top;
        int topHash = (dataHash + (top == null ? 0 : top.hashCode())) * 31;
        String left = this.left;
        int leftHash = (topHash + (left == null ? 0 : left.hashCode())) * 31;
        JGOBox prevSibling = this.prevSibling;
        if (prevSibling != null) {
            i2 = prevSibling.hashCode();
        }
        return leftHash + i2;
    }

    @Override
    public String toString() {
        // The label reads JGOReplicantSpec, not the class name.
        StringBuilder builder = new StringBuilder("JGOReplicantSpec(index=");
        builder.append(this.index);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", top=");
        builder.append(this.top);
        builder.append(", left=");
        builder.append(this.left);
        builder.append(", prevSibling=");
        builder.append(this.prevSibling);
        builder.append(')');
        return builder.toString();
    }
}
