/*
 * Unchecked exception signalling that the geofence limit was exceeded, with an optional message
 * and cause.
 */
package com.calreren.sdk.location.fences;

import kotlin.jvm.internal.DefaultConstructorMarker;


/** Runtime exception for when the geofence limit has been exceeded */
public final class JGOGeofenceLimitExceededException extends RuntimeException {
    public static final int $stable = 0;

    public JGOGeofenceLimitExceededException(String message, Throwable cause) {
        super(message, cause);
    }

    public JGOGeofenceLimitExceededException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // Bit 1 of the mask drops the message and bit 2 drops the cause; the no-argument
        // constructor passes 3, so both end up null.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public JGOGeofenceLimitExceededException() {
        this(null, null, 3, null);
    }
}
