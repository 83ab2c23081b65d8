/*
 * Runtime exception that carries a cause, a socket-failure flag and an optional HTTP status code.
 * From these, getExplanation picks one of four fixed user-facing messages. isServerError decides
 * the first branch, so a status code in the 400-599 range outranks the socket flag.
 */
package com.calreren.sdk.network;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntRange;

/**
 * Indicates a specific network related error. Expected to get converted into a more user friendly message,
 * see {@link #getExplanation()}.
 */
public final class JGONetworkError extends RuntimeException {
    public static final int $stable = 0;
    private final boolean isSocketError;
    private final Integer statusCode;

    public JGONetworkError(Throwable cause, boolean isSocketError, Integer statusCode) {
        super(cause);
        this.isSocketError = isSocketError;
        this.statusCode = statusCode;
    }

    // Used by Kotlin callers; bit 4 of the mask means statusCode takes its default of null.
    public JGONetworkError(Throwable cause, boolean isSocketError, Integer statusCode, int mask,
            DefaultConstructorMarker marker) {
        this(cause, isSocketError, (mask & 4) != 0 ? null : statusCode);
    }

    public final String getExplanation() {
        String explanation;
        // This is checked first: a socket error that also has status 503 still gets the server
        // message.
        if (isServerError()) {
            explanation = new StringBuilder("Server error (").append(statusCode)
                    .append("). Please try again later.").toString();
        } else if (isSocketError) {
            explanation = "Connection error. Check your internet connection and try again.";
        } else {
            // Only a non-socket error with status exactly 200 gets the "unexpected response" text;
            // null or any other code outside 400-599 gets the generic text.
            explanation = statusCode == null || statusCode.intValue() != 200
                    ? "Unexpected error. Please try again later."
                    : "Unexpected response from server. Please try again later.";
        }
        return explanation;
    }

    public final Integer getStatusCode() {
        return statusCode;
    }

    public final boolean isServerError() {
        // Both bounds are inclusive, so client errors count too: 404 yields "Server error (404).
        // Please try again later."
        return statusCode != null && new IntRange(400, 599).contains(statusCode.intValue());
    }

    public final boolean isSocketError() {
        return isSocketError;
    }

    @Override
    public String toString() {
        return new StringBuilder("JGONetworkError{cause=").append(getCause()).append(", statusCode=")
                .append(statusCode).append(", isNetworkError=").append(isSocketError).append('}').toString();
    }
}
