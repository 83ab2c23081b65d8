/*
 * Wraps a polygon as a fence and turns a latitude/longitude fix into an enter, exit or no-op event
 * code. Each call tests whether the point lies in the polygon, maps that to the inside or outside
 * status and passes it to the inherited updateFenceStatus. The result therefore depends on the
 * status left by the previous call.
 */
package com.calreren.sdk.location.fences;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.geometry.JGOPoint;
import com.calreren.sdk.geometry.JGOPolygon;

public final class JGOPolygonFence extends JGOFence {
    public static final int $stable = 8;
    private static final long serialVersionUID = 1L;
    public static final JGOPolygonFence.Companion Companion = new JGOPolygonFence.Companion(null);
    public final JGOPolygon polygon;

    public JGOPolygonFence(JGOPolygon polygon) {
        this.polygon = polygon;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof JGOPolygonFence) {
            return super.equals(other) && Intrinsics.areEqual(polygon, ((JGOPolygonFence) other).polygon);
        }
        return false;
    }

    public final int getFenceEventForLocation(double latitude, double longitude) {
        JGOPoint coordinates = JGOPoint.Companion.fromLatLon(latitude, longitude);
        int status;
        if (polygon.contains(coordinates)) {
            status = JGOFence.FENCE_STATUS_INSIDE;
        } else {
            status = JGOFence.FENCE_STATUS_OUTSIDE;
        }
        // For example, a first fix inside returns 1 (enter), a second fix inside returns 0, and a
        // fix outside after that returns 2 (exit).
        return super.updateFenceStatus(status);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
