/*
 * Models a circle as a centre JGOPoint and a radius, with two membership tests that read different
 * coordinates of the point. contains measures geodesic meters from latitude and longitude through
 * GeoDistance, while containsByUtm uses planar distance in x and y with a small tolerance.
 * CircleFactory.fromEndpoints builds the circle whose diameter is the x/y segment between two
 * points.
 */
package com.calreren.sdk.geometry;

import app.util.GeoDistance;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class JGOCircle implements Serializable {
    public static final CircleFactory Companion = new CircleFactory(null);
    private static final long serialVersionUID = 1;
    public static final int $stable = 8;
    public final JGOPoint center;
    public final double radius;

    public JGOCircle(JGOPoint centerPoint, double radius) {
        this.center = centerPoint;
        this.radius = radius;
    }

    /**
     * Strict comparison, so a point exactly on the rim is outside; uses only latitude and
     * longitude of both points.
     */
    public final boolean contains(JGOPoint aPoint) {
        return GeoDistance.distanceMeters(this.center, aPoint) < this.radius;
    }

    public final boolean containsByUtm(JGOPoint p) {
        // The test is inclusive, with a small slack scaled to the coordinate magnitude so that
        // points on the rim, such as the endpoints given to fromEndpoints, still count as inside.
        double scale = Math.max(Math.max(Math.abs(p.x), Math.abs(p.y)), Math.max(Math.abs(this.center.x), Math.abs(this.center.y)));
        // With a centre at (500000, 4000000) the scale is 4e6, whose ulp is about 4.7e-10, so the
        // allowed slack is roughly 1e-12 + 3.7e-9 beyond the radius.
        return this.center.distanceToPointUTM(p) <= this.radius + 1.0E-12d + 8.0d * Math.ulp(Math.max(scale, Math.abs(this.radius)));
    }

    public boolean equals(Object other) {
        // Centres match through JGOPoint.equals, which compares only latitude and longitude, and
        // radii must differ by less than 1e-5; a NaN radius never compares equal.
        if ((other instanceof JGOCircle) && Intrinsics.areEqual(this.center, ((JGOCircle) other).center)) {
            double thisRadius = this.radius;
            JGOCircle otherCircle = (JGOCircle) other;
            double otherRadius = otherCircle.radius;
            if ((Double.isNaN(thisRadius) || Double.isNaN(otherRadius) || Math.abs(thisRadius - otherRadius) >= 1.0E-5d) ? false : true) {
                return true;
            }
        }
        return false;
    }

    public String toString() {
        return "JGOCircle(" + this.center.latitude + ',' + this.center.longitude + ',' + this.radius + ')';
    }

    /**
     * Stops at the first point outside; an empty collection returns true.
     */
    public final boolean containsByUtm(Collection<JGOPoint> points) {
        Iterator<JGOPoint> it = points.iterator();
        while (it.hasNext()) {
            if (!containsByUtm(it.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rule as the x/y version, but with the strict geodesic test; an empty collection returns
     * true.
     */
    public final boolean contains(Collection<JGOPoint> points) {
        Iterator<JGOPoint> it = points.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public static final class CircleFactory {
        public CircleFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * For a=(0,0) and b=(6,8) the centre is (3,4) and the radius 5. The centre comes from
         * fromXY, so its latitude and longitude stay 0, and only containsByUtm gives meaningful
         * results for such a circle.
         */
        public final JGOCircle fromEndpoints(JGOPoint a, JGOPoint b) {
            return new JGOCircle(JGOPoint.Companion.fromXY((a.x + b.x) / 2.0d, (a.y + b.y) / 2.0d), a.distanceToPointUTM(b) / 2.0d);
        }
    }
}
