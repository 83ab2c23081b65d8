/*
 * Unchecked exception signalling that geofencing is disabled, with an optional message and cause.
 */
package com.calreren.sdk.location.fences;

import kotlin.jvm.internal.DefaultConstructorMarker;


/** Runtime exception for when geofencing is disabled */
public final class JGOGeofencingDisabledException extends RuntimeException {
    public static final int $stable = 0;

    public JGOGeofencingDisabledException(String message, Throwable cause) {
        super(message, cause);
    }

    public JGOGeofencingDisabledException(String message, Throwable cause, int mask, DefaultConstructorMarker marker) {
        // Mask bit 1 nulls the message and bit 2 nulls the cause; the no-argument constructor sets
        // both bits.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : cause);
    }

    public JGOGeofencingDisabledException() {
        this(null, null, 3, null);
    }
}
