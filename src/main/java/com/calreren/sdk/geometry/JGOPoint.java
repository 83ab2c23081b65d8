/*
 * Holds a location in two independent coordinate pairs, latitude/longitude in degrees and planar
 * x/y, and offers distance and vector operations on each. The factories set only one pair;
 * reverseUtm fills latitude and longitude from x and y using the ellipsoid values of a
 * UtmConverter. Geodesic methods go through GeoDistance or an inline haversine formula, while
 * distanceToPointUTM, norm, cross and subtract use only x and y. distanceToPolygon_meters walks
 * every polygon edge and bisects it along great circles to approximate the nearest point.
 */
package com.calreren.sdk.geometry;

import app.util.GeoDistance;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import utm.UtmConverter;

public final class JGOPoint implements Serializable {
    public static final PointFactory Companion = new PointFactory(null);
    private static final long serialVersionUID = 1;
    public static final int $stable = 8;
    /**
     * Nothing keeps these two pairs in agreement: changing one leaves the other as it was until
     * reverseUtm is called.
     */
    public double latitude;
    public double longitude;
    public double x;
    public double y;

    public JGOPoint() {
    }

    public JGOPoint(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    /**
     * Negative when this point lies inside the circle, e.g. 300 m from the centre of a 1000 m
     * circle gives −700.
     */
    public final double distanceToCircle_meters(JGOCircle circle) {
        return GeoDistance.distanceMeters(this, circle.center) - circle.radius;
    }

    public final double distanceToCircle_miles(JGOCircle circle) {
        // Haversine distance to the centre in miles, less the radius converted from meters
        JGOPoint pointB = circle.center;
        double latA = this.latitude;
        double dLat = ((pointB.latitude - latA) / 180.0d) * 3.141592653589793d;
        double dLong = ((pointB.longitude - this.longitude) / 180.0d) * 3.141592653589793d;
        double a = Math.sin(dLat / 2.0d);
        double b = Math.sin(dLong / 2.0d);
        double cosLatA = Math.cos((this.latitude / 180.0d) * 3.141592653589793d);
        double a1 = Math.cos((pointB.latitude / 180.0d) * 3.141592653589793d) * cosLatA * b * b + a * a;
        // 3958.75 is the Earth radius in miles and 6.21371E-4 miles per meter, so a 1000 m radius
        // subtracts about 0.621 miles.
        return ((Math.atan2(Math.sqrt(a1), Math.sqrt(1.0d - a1)) * 2.0d) * 3958.75d) - (circle.radius * 6.21371E-4d);
    }

    public final double distanceToPointUTM(JGOPoint p) {
        return Math.hypot(this.x - p.x, this.y - p.y);
    }

    /**
     * Returns the smallest distance in meters from this point to any edge of the polygon, taking
     * the closing edge from the last vertex back to the first into account.
     */
    public final double distanceToPolygon_meters(JGOPolygon polygon) {
        int j;
        // Double.MAX_VALUE doubles as the "no distance" result for a null polygon or one with no
        // points, because the loop then never runs.
        double maxdistance = Double.MAX_VALUE;
        if (polygon == null) {
            return Double.MAX_VALUE;
        }
        ArrayList<JGOPoint> points = polygon.points;
        int listSize = points.size();
        int i = 0;
        while (i < listSize) {
            int i2 = i + 1;
            // Wraps the last vertex to index 0 so the polygon is treated as closed; a single
            // vertex forms an edge with itself.
            if (i2 == listSize) {
                j = 0;
            } else {
                j = i2;
            }
            JGOPoint lowerLL = points.get(i);
            JGOPoint upperLL = points.get(j);
            JGOPoint segmentStart = Companion.fromLatLon(lowerLL.latitude, lowerLL.longitude);
            JGOPoint segmentEnd = Companion.fromLatLon(upperLL.latitude, upperLL.longitude);
            int counter = 0;
            JGOPoint midpoint;
            // Narrow the edge down to the part nearest this point by halving it 30 times
            do {
                counter++;
                double distanceToStart = GeoDistance.distanceMiles(this, segmentStart);
                double distanceToEnd = GeoDistance.distanceMiles(this, segmentEnd);
                double lat1 = segmentStart.latitude / 180.0d * 3.141592653589793d;
                double lon1 = segmentStart.longitude;
                double lat2 = segmentEnd.latitude / 180.0d * 3.141592653589793d;
                double deltaLon = (segmentEnd.longitude - lon1) / 180.0d * 3.141592653589793d;
                double bx = Math.cos(deltaLon) * Math.cos(lat2);
                double by = Math.sin(deltaLon) * Math.cos(lat2);
                // Great-circle midpoint of the current segment in radians, computed from the
                // standard bearing-based midpoint formula.
                double midLat = Math.atan2(Math.sin(lat2) + Math.sin(lat1),
                        Math.sqrt(by * by + (Math.cos(lat1) + bx) * (Math.cos(lat1) + bx)));
                // Adding 3π, taking the remainder by 2π and subtracting π wraps the longitude into
                // −π..π for longitudes within ±180°.
                double midLon = (Math.atan2(by, Math.cos(lat1) + bx) + lon1 / 180.0d * 3.141592653589793d
                        + 9.42477796076938d) % 6.283185307179586d - 3.141592653589793d;
                midpoint = Companion.fromLatLon(midLat * 180.0d / 3.141592653589793d, midLon * 180.0d / 3.141592653589793d);
                // Keeps the half nearer to this point by moving the farther endpoint to the
                // midpoint; 30 rounds shrink the segment by a factor of about 1.07e9.
                if (distanceToStart > distanceToEnd) {
                    segmentStart = midpoint;
                } else {
                    segmentEnd = midpoint;
                }
            } while (counter < 30);
            // The distance is taken to the last midpoint, not to either endpoint, as the
            // approximation of the nearest point on the edge.
            double distance = GeoDistance.distanceMeters(this, midpoint);
            if (distance < maxdistance) {
                maxdistance = distance;
            }
            i = i2;
        }
        return maxdistance;
    }

    public final double distanceToPolygon_miles(JGOPolygon polygon) {
        double meters = distanceToPolygon_meters(polygon);
        // Passes the MAX_VALUE sentinel through unchanged so callers can still test for it; any
        // other value is converted from meters to miles.
        return (meters == Double.MAX_VALUE ? 1 : 0) != 0 ? Double.MAX_VALUE : meters * 6.21371E-4d;
    }

    public boolean equals(Object other) {
        // Equality compares only latitude and longitude, each within 1e-5 degrees, so points
        // differing only in x/y are equal and NaN coordinates never are.
        if (!(other == null || !(other instanceof JGOPoint))) {
            double lat = this.latitude;
            double otherLat = ((JGOPoint) other).latitude;
            if (Double.isNaN(lat) || Double.isNaN(otherLat) || Math.abs(lat - otherLat) >= 1.0E-5d) {
                return false;
            }
            double lon = this.longitude;
            double otherLon = ((JGOPoint) other).longitude;
            if (Double.isNaN(lon) || Double.isNaN(otherLon) || Math.abs(lon - otherLon) >= 1.0E-5d) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the squared length without a square root, e.g. (3,4) gives 25, which is cheaper when
     * only comparing sizes.
     */
    public final double norm() {
        double x = this.x;
        double y = this.y;
        return (y * y) + (x * x);
    }

    /**
     * Converts this point's x (easting) and y (northing) into degrees using the converter's
     * ellipsoid, and writes the result both into this point and into utmInst's latitude and
     * longitude fields.
     */
    public final void reverseUtm(UtmConverter utmInst) {
        double x = this.x;
        double y = this.y;
        // Initial estimate of the footpoint latitude
        double mu = y / (utmInst.arcTermA0 * utmInst.scaleFactor);
        double phiTerm = Math.sin(mu * 2.0d)
                + (0.1875d * utmInst.eccentricitySquared * utmInst.eccentricitySquared + 0.375d * utmInst.eccentricitySquared);
        double phi = Math.sin(mu * 4.0d) * (0.08203125d * utmInst.eccentricitySquared * utmInst.eccentricitySquared)
                + phiTerm + mu;
        // Refine the estimate against the meridian arc length
        int iterations = 0;
        double residual;
        do {
            double scaleFactor = utmInst.scaleFactor;
            residual = y - utmInst.meridionalArc(phi) * scaleFactor;
            phi += residual / utmInst.arcTermA0;
        } while (++iterations <= 10 && Math.abs(residual) > 1.0d);
        double sinPhi = Math.sin(phi);
        double cosPhi = Math.cos(phi);
        double t = sinPhi / cosPhi;
        double ep = utmInst.secondEccentricity;
        double c = ep * ep * cosPhi * cosPhi;
        double n = utmInst.semiMajorAxis / Math.sqrt(1.0d - utmInst.eccentricitySquared * sinPhi * sinPhi);
        // 500000 is the standard UTM false easting, removed so that eastingRatio measures distance
        // from the central meridian.
        double eastingRatio = (x - 500000.0d) / utmInst.scaleFactor / n;
        double cPlusOne = c + 1.0d;
        double latSixthSum = Math.pow(t, 4.0d) * 45.0d + (298.0d * c + (90.0d * t * t + 61.0d));
        double threeCSquared = c * 3.0d * c;
        double lonFifth = (Math.pow(t, 4.0d) * 24.0d
                + (8.0d * ep * ep + (28.0d * t * t + (5.0d - c * 2.0d) - threeCSquared))) / 120.0d / cosPhi;
        double latRadians = Math.pow(eastingRatio, 4.0d)
                * ((10.0d * c + (t * 3.0d * t + 5.0d) - c * 4.0d * c - 9.0d * ep * ep) * (t / 24.0d * cPlusOne))
                + (phi - t / 2.0d * cPlusOne * eastingRatio * eastingRatio)
                - Math.pow(eastingRatio, 6.0d) * ((latSixthSum - 252.0d * ep * ep - threeCSquared) * (t / 720.0d * cPlusOne));
        double lonBase = utmInst.centralMeridian - 1.0d / cosPhi * eastingRatio;
        double lonRadians = Math.pow(eastingRatio, 3.0d) * ((t * 2.0d * t + 1.0d + c) / 6.0d / cosPhi) + lonBase
                - Math.pow(eastingRatio, 5.0d) * lonFifth;
        double radiansPerDegree = utmInst.degToRad;
        double lat = utmInst.latitude = latRadians / radiansPerDegree;
        double lon = utmInst.longitude = lonRadians / radiansPerDegree;
        this.latitude = lat;
        this.longitude = lon;
    }

    public final void setXY(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final JGOPoint subtract(JGOPoint p) {
        return Companion.fromXY(this.x - p.x, this.y - p.y);
    }

    public String toString() {
        // Casting to long drops the fraction, so x=500123.9 prints as 500123; latitude and
        // longitude print in full.
        long lx = (long) this.x;
        long ly = (long) this.y;
        return "[" + this.latitude + ',' + this.longitude + " > " + lx + ',' + ly + ']';
    }

    /**
     * The z component of the 2-D cross product: positive when p lies counter-clockwise of this
     * vector, e.g. (1,0)×(0,1)=1.
     */
    public final double cross(JGOPoint p) {
        return (this.x * p.y) - (this.y * p.x);
    }

    public static final class PointFactory {
        public PointFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Sets only latitude and longitude; x and y stay 0 until set separately.
         */
        public final JGOPoint fromLatLon(double lat, double lon) {
            JGOPoint point = new JGOPoint(null);
            point.latitude = lat;
            point.longitude = lon;
            return point;
        }

        /**
         * Sets only x and y; latitude and longitude stay 0 until reverseUtm or direct assignment.
         */
        public final JGOPoint fromXY(double x, double y) {
            JGOPoint point = new JGOPoint(null);
            point.x = x;
            point.y = y;
            return point;
        }
    }
}
