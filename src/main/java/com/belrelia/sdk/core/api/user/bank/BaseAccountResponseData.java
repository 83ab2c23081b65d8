/*
 * Holds the status code and error messages shared by every account payload, with constructors that
 * let subclasses leave either one at its default of null or 0.
 */
package com.belrelia.sdk.core.api.user.bank;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BaseAccountResponseData {

    @SerializedName("ErrorMessages")
    private final List<String> errorMessages;

    @SerializedName("StatusCode")
    private final int statusCode;

    public final List<String> getErrorMessages() {
        return this.errorMessages;
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public BaseAccountResponseData(List<String> errorMessages, int statusCode) {
        this.errorMessages = errorMessages;
        this.statusCode = statusCode;
    }

    // Bits of mask select which arguments fall back to their defaults
    public BaseAccountResponseData(List errorMessages, int statusCode, int mask, DefaultConstructorMarker marker) {
        // Bit 1 clears errorMessages to null and bit 2 clears statusCode to 0; mask 3, as the
        // no-argument constructor passes, clears both, while mask 1 keeps the given status.
        this((mask & 1) != 0 ? null : errorMessages, (mask & 2) != 0 ? 0 : statusCode);
    }

    public BaseAccountResponseData() {
        this(null, 0, 3, null);
    }
}
