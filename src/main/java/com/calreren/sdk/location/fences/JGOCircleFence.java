/*
 * Wraps a circle as a fence and turns a latitude/longitude fix into an enter, exit or no-op event
 * code. Each call classifies the point as inside or outside the circle and hands that status to
 * the inherited updateFenceStatus. That method compares it with the status stored on the fence, so
 * the result depends on the order of calls.
 */
package com.calreren.sdk.location.fences;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.geometry.JGOCircle;
import com.calreren.sdk.geometry.JGOPoint;

public final class JGOCircleFence extends JGOFence {
    public static final int $stable = 8;
    private static final long serialVersionUID = 1L;
    public static final JGOCircleFence.Companion Companion = new JGOCircleFence.Companion(null);
    public final JGOCircle circle;

    public JGOCircleFence(JGOCircle circle) {
        this.circle = circle;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof JGOCircleFence) {
            // Equal only when the base fence fields match and the circles are equal, with two null
            // circles counting as equal.
            return super.equals(other) && Intrinsics.areEqual(circle, ((JGOCircleFence) other).circle);
        }
        return false;
    }

    public final int getFenceEventForLocation(double latitude, double longitude) {
        JGOPoint coordinates = JGOPoint.Companion.fromLatLon(latitude, longitude);
        int status;
        if (circle.contains(coordinates)) {
            status = JGOFence.FENCE_STATUS_INSIDE;
        } else {
            status = JGOFence.FENCE_STATUS_OUTSIDE;
        }
        return super.updateFenceStatus(status);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
