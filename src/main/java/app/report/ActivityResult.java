/*
 * Immutable value holding a request code, a result code and the returned Intent, with equality and
 * hashing over all three fields.
 */
package app.report;

import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result delivered to an activity: request code, result code and returned data.
 */
public final class ActivityResult {

    public final int requestCode;
    public final int resultCode;

    /**
     * May be null: equals treats two null data values as equal, and hashCode counts null as 0.
     */
    public final Intent data;

    public ActivityResult(int requestCode, int resultCode, Intent result) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActivityResult(requestCode=").append(this.requestCode).append(", resultCode=").append(this.resultCode)
                .append(", data=").append(this.data).append(')').toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActivityResult)) {
            return false;
        } else {
            // The codes are compared first, so the Intent comparison runs only when both codes
            // match.
            ActivityResult that = (ActivityResult)other;
            if (this.requestCode != that.requestCode) {
                return false;
            } else {
                if (this.resultCode != that.resultCode) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.data, that.data);
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31, e.g. requestCode 1, resultCode -1 and null data
        // give (1*31 - 1)*31 + 0 = 930.
        int result = this.requestCode;
        result = result * 31 + this.resultCode;
        return result * 31 + (this.data == null ? 0 : this.data.hashCode());
    }

}
