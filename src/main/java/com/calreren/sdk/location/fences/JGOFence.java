/*
 * Holds the common state of a serializable fence and the rule that turns successive inside/outside
 * statuses into enter and exit events. Subclasses decide the status for a location and pass it to
 * updateFenceStatus, which returns an event code and keeps the new status on the object for the
 * next call. Equality and hashing cover type, id, ttl, hard limit and the label ignoring case.
 */
package com.calreren.sdk.location.fences;


import kotlin.jvm.internal.DefaultConstructorMarker;
import java.io.Serializable;

import kotlin.text.StringsKt;

/** Abstract class for all serializable JGO fence implementations */
public abstract class JGOFence implements Serializable {
    public static final int $stable = 8;
    private static final long serialVersionUID = 1L;
    public static final Companion Companion = new Companion(null);
    public double distanceToCurrentLocation;
    public int fenceId;
    public int hardLimit;
    public boolean isUpdated;
    public boolean isValid;
    public String label;
    public String trigger;
    public int ttl;
    public int type;
    /** Will be zero until there is a status update */
    public int status = 0;

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof JGOFence)) {
            return false;
        }
        JGOFence fence = (JGOFence) other;
        // Status, trigger, validity and distance are left out, so a fence stays equal to itself as
        // its status changes.
        return type == fence.type
                && fenceId == fence.fenceId
                && ttl == fence.ttl
                && hardLimit == fence.hardLimit
                && StringsKt.equals(label, fence.label, true);
    }

    @Override
    public int hashCode() {
        int result = type;
        result = 31 * result + fenceId;
        result = 31 * result + ttl;
        result = 31 * result + hardLimit;
        if (label != null) {
            for (int i = 0; i < label.length(); i++) {
                // Uses the same case fold as the ignore-case label comparison, so labels such as
                // "Home" and "HOME" hash alike.
                result = 31 * result + Character.toLowerCase(Character.toUpperCase(label.charAt(i)));
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Codes follow the FENCE_STATUS constants; any other value, such as 7, prints as
        // "unrecognized(7)".
        String description = status == 0 ? "unknown"
                : status == 1 ? "inside"
                : status == 2 ? "outside"
                : status == 3 ? "inside circle"
                : "unrecognized(" + status + ')';
        return "fence: label=" + label + ", status=" + description;
    }

    public final int updateFenceStatus(int newStatus) {
        // Returns the enter event (1) when moving inside from any other status,
        // the exit event (2) when moving outside from inside, otherwise none (0).
        // The new status is always stored.
        int enterOrExitEvent;
        if (newStatus == 1) {
            enterOrExitEvent = status != 1 ? 1 : 0;
        } else if (newStatus == 2) {
            // Going from unknown (0) or inside enclosing circle (3) to outside gives no exit
            // event; only a prior inside status does.
            enterOrExitEvent = status == 1 ? 2 : 0;
        } else {
            // Statuses other than 1 and 2, such as 3, are stored but raise no event; a later 1
            // after a 3 then raises an enter.
            enterOrExitEvent = 0;
        }
        status = newStatus;
        return enterOrExitEvent;
    }

    public static final int FENCE_EVENT_ENTER = 1;

    public static final int FENCE_EVENT_EXIT = 2;

    public static final int FENCE_EVENT_NONE = 0;

    public static final int FENCE_STATUS_INSIDE = 1;

    public static final int FENCE_STATUS_INSIDE_ENCLOSING_CIRCLE = 3;

    public static final int FENCE_STATUS_OUTSIDE = 2;

    public static final int FENCE_STATUS_UNKNOWN = 0;

    public static final int FENCE_TYPE_BEACON = 2;

    public static final int FENCE_TYPE_CIRCLE = 0;

    public static final int FENCE_TYPE_POLYGON = 1;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
