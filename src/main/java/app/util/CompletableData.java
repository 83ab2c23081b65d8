/*
 * Pairs a data value with a completion callback. equals, hashCode and toString all use both
 * fields. onComplete is compared with the function object's own equals, while data is compared
 * null-safely.
 */
package app.util;

/**
 * Container for `data` with a callback `onComplete` that should be called when finished.
 */
public final class CompletableData<DataT> {
    public final DataT data;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onComplete;

    public CompletableData(DataT data, kotlin.jvm.functions.Function0<kotlin.Unit> onComplete) {
        this.data = data;
        this.onComplete = onComplete;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CompletableData(data=");
        sb.append(this.data);
        sb.append(", onComplete=");
        sb.append(this.onComplete);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The raw instanceof check ignores DataT, so instances with different type arguments are
        // compared by content only.
        if (!(obj instanceof CompletableData)) {
            return false;
        }
        CompletableData completableData = (CompletableData) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, completableData.data)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.onComplete, completableData.onComplete)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DataT dataT = this.data;
        // Null data hashes as 0. onComplete must not be null, or this throws NullPointerException.
        // The result is data*31 + onComplete, using the same two fields as equals.
        return this.onComplete.hashCode() + ((dataT == null ? 0 : dataT.hashCode()) * 31);
    }
}
