package com.calreren.sdk.geometry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import series.UtmSeries;
import utm.UtmConverter;

/**
 *
 * JGOPolygon represents 2D (X,Y) polygon. Polygon is a planer (closed sequence of point on the same plane).
 *
 * When points added to polygon the corresponding (X,Y) UTM values are computed.
 *
 */

public final class JGOPolygon implements Serializable {

    /**
     * Only the points list and the computed circle are written by Java serialization; the
     * converter is transient.
     */
    private static final long serialVersionUID = 1L;

    public static final Companion Companion = new Companion();

    public final  ArrayList<JGOPoint> points;

    /**
     * Transient, so a deserialized polygon gets a new converter set up from its first point. It
     * holds the zone that the first addPoint sets up.
     */
    public transient UtmConverter utmConverter;

    /**
     * Set only by the list constructor. It is null for the no-arg constructor and for an empty
     * list, and later addPoint calls do not refresh it.
     */
    public final JGOCircle smallestEnclosingCircle;
    /**
     * Guards the one-time zone setup in addPoint.
     */
    private boolean isUtmInited;

    public JGOPolygon() {
        this.points = new ArrayList<>();
        this.utmConverter = new UtmConverter();

        this.smallestEnclosingCircle = null;
    }

    /**
     * Adds the given points, computing their UTM values, and then computes the smallest enclosing circle.
     */
    public JGOPolygon(ArrayList<JGOPoint> aPoints) {
        // Each point goes through addPoint so it gets its UTM x/y before the circle is built from
        // them.
        points = new ArrayList<>();
        // The utm converter is initialized on the first addPoint()
        utmConverter = new UtmConverter();

        for(JGOPoint aPoint : aPoints){
            addPoint(aPoint);
        }
        smallestEnclosingCircle = constructEnclosingCircle();
    }

    /**
     * Builds the smallest enclosing circle incrementally, in insertion order, from the UTM x/y
     * values. Returns null when there are no points.
     */
    public final JGOCircle constructEnclosingCircle() {
        // The circle is computed on the UTM (x, y) values; its center is converted back at the end

        if (this.points.size() == 0) { // nothing to compute
            return null;
        }

        JGOCircle result = null;

        // Iterate over a snapshot so the sublist views below do not depend on this.points.
        ArrayList<JGOPoint> copied = new ArrayList<>(this.points);

        int size = copied.size();
        for (int i = 0; i < size; i++) {
            JGOPoint p = copied.get(i);

            // Skip any point already in the enclosing circle
            if (result != null && result.containsByUtm(p)) {
                continue;
            }

            // Build a circle with p on its boundary that encloses all preceding points
            List<JGOPoint> prefix = copied.subList(0, i);

            // Start from a zero-radius circle on p; it grows as each earlier point outside it is
            // met.
            JGOCircle circle = new JGOCircle(p, 0.0);

            int endJ = prefix.size();
            for (int j = 0; j < endJ; j++) {
                JGOPoint q = prefix.get(j);

                // Skip if already contained in circle
                if (circle.containsByUtm(q)) continue;

                // both points on circle
                if (circle.radius == 0.0) {
                    circle = JGOCircle.Companion.fromEndpoints(p, q);
                    continue;
                }
                // Points before q, which the circle through p and q must also cover.
                List<JGOPoint> prefix2 = prefix.subList(0, j);

                circle = JGOCircle.Companion.fromEndpoints(p, q);

                if (circle.containsByUtm(prefix2)) {
                    continue;
                }

                // Determine smallest circle that contains all 3 points:
                // circle collects the best candidate left of p--q, tempCircle the best one right of it
                JGOCircle tempCircle = null;
                // Reset, so that circle and tempCircle hold only three-point candidates from the
                // two sides of p--q.
                circle = null;
                for (JGOPoint r : prefix2) {
                    JGOPoint pq = q.subtract(p); // vector connecting p--q
                    // A point with side exactly 0 lies on the line p--q and matches neither branch
                    // below, so it is never chosen.
                    double side = pq.cross(r.subtract(p)); // sign tells on which side of p--q the point r lies

                    JGOCircle secondTempCircle;
                    // Duplicate points collapse to a two-point circle, which also avoids the zero
                    // denominator below.
                    if (Objects.equals(p, q)) {
                        secondTempCircle = JGOCircle.Companion.fromEndpoints(p, r);
                    } else if (Objects.equals(p, r)) {
                        secondTempCircle = JGOCircle.Companion.fromEndpoints(p, q);
                    } else if (Objects.equals(q, r)) {
                        secondTempCircle = JGOCircle.Companion.fromEndpoints(p, q);
                    } else {
                        // circumcircle of p, q and r
                        double denominator = ((p.y - q.y) * r.x + ((r.y - p.y) * q.x + (q.y - r.y) * p.x)) * 2;
                        if (denominator == 0.0) {
                            secondTempCircle = null; // collinear points
                        } else {
                            double centerX = ((p.y - q.y) * r.norm() + ((r.y - p.y) * q.norm() + (q.y - r.y) * p.norm())) / denominator;
                            double centerY = ((q.x - p.x) * r.norm() + ((p.x - r.x) * q.norm() + (r.x - q.x) * p.norm())) / denominator;
                            JGOPoint center = JGOPoint.Companion.fromXY(centerX, centerY);
                            secondTempCircle = new JGOCircle(center, center.distanceToPointUTM(p));
                        }
                    }

                    // Collinear triples give no circumcircle and are skipped.
                    if (secondTempCircle == null) continue;

                    // On the left side, keep the candidate whose center lies farthest to the left
                    // of p->q.
                    if (side > 0 && (circle == null ||
                            pq.cross(secondTempCircle.center.subtract(p)) >
                            pq.cross(circle.center.subtract(p)))) {
                        circle = secondTempCircle;
                        continue;
                    }

                    // On the right side, keep the candidate whose center lies farthest to the
                    // right.
                    if (side < 0 && (tempCircle == null ||
                            pq.cross(secondTempCircle.center.subtract(p))
                                    < pq.cross(tempCircle.center.subtract(p)))) {
                        tempCircle = secondTempCircle;
                    }
                }

                // Written as !(<=) so that a NaN radius on the left candidate also yields to the
                // right one. A tie keeps the left candidate.
                if (tempCircle != null && (circle == null || !(circle.radius <= tempCircle.radius))) {
                    circle = tempCircle;
                }
            }
            result = circle;
        }

        // The center is converted back with the zone of the first point, since all x/y values were
        // projected with that zone.
        if (result != null) {
            // convert the center back from UTM
            result.center.reverseUtm(utmConverter);
        }

        return result;
    }

    /**
     * Projects the point with the polygon's zone, writes x/y into the given point object and
     * appends it. Duplicates are kept.
     */
    public final void addPoint(JGOPoint aPoint) {
        // only preset once; for sure same UTM zone (region) between the points in the same polygon
        if (!isUtmInited) {
            isUtmInited = true;
            UtmConverter converter = this.utmConverter;
            // Example: longitude 10 gives (180-10)/6 = 28.3, truncated to 28, so the zone term is
            // 29 and the central meridian is 183-174 = 9 degrees.
            double longitude = aPoint.longitude;
            converter.degToRad = 0.017453292519943295;
            converter.semiMajorAxis = 6.378206E06;
            converter.semiMinorAxis = 6.356584E06;
            converter.eccentricitySquared = 0.006768470918181445;
            converter.secondEccentricity = Math.sqrt(2.7535162938E11) / converter.semiMinorAxis;
            converter.scaleFactor = 0.9996;
            double e2 = converter.eccentricitySquared;
            double e4 = e2 * e2;
            double e6 = e4 * e2;
            double arcScale = converter.semiMajorAxis * (1.0 - e2);
            double e2ThreeQuarters = e2 * 0.75;
            double e8 = e6 * e2;
            // meridian arc series coefficients
            converter.arcTermA0 = UtmSeries.seriesTerm(e8, 0.67291259765625, 0.68359375 * e6 + (0.703125 * e4 + (1.0 + e2ThreeQuarters)), arcScale);
            converter.arcTermA2 = UtmSeries.seriesTerm(e8, 1.07666015625, 1.025390625 * e6 + (0.9375 * e4 + e2ThreeQuarters), arcScale / -2.0);
            converter.arcTermA4 = UtmSeries.seriesTerm(e8, 0.538330078125, 0.41015625 * e6 + e4 * 0.234375, arcScale / 4.0);
            converter.arcTermA6 = UtmSeries.seriesTerm(e8, 0.15380859375, e6 * 0.068359375, arcScale / -6.0);
            // central meridian of the zone of the first point
            converter.centralMeridian = (183.0 - ((int) ((180.0 - longitude) / 6.0) + 1) * 6.0) * converter.degToRad;
        }

        // transverse Mercator projection of the point
        UtmConverter converter = this.utmConverter;
        double latitude = aPoint.latitude;
        double longitude = aPoint.longitude;
        double degToRad = converter.degToRad;
        double phi = latitude * degToRad;
        // Measured as central meridian minus longitude. The sign convention must match reverseUtm.
        double deltaLambda = converter.centralMeridian - degToRad * longitude;
        double sin = Math.sin(phi);
        double cos = Math.cos(phi);
        double tan = sin / cos;
        double secondEccentricity = converter.secondEccentricity;
        double eta2 = secondEccentricity * secondEccentricity * cos * cos;
        double nu = converter.semiMajorAxis / Math.sqrt(1.0 - converter.eccentricitySquared * sin * sin);
        double eastingTerm3 = Math.pow(cos, 3.0) * nu / 6.0;
        double tan2 = tan * tan;
        double eastingTerm5 = Math.pow(cos, 5.0) * nu / 120.0;
        double eastingFactor5 = 72.0 * eta2 + (Math.pow(tan, 4.0) + (5.0 - 18.0 * tan * tan));
        double eastingEccentricity = converter.secondEccentricity;
        double arc = converter.meridionalArc(phi);
        double northingTerm4 = Math.pow(cos, 3.0) * (nu / 24.0 * sin);
        double northingTerm6 = Math.pow(cos, 5.0) * (nu / 720.0 * sin);
        double northingFactor6 = eta2 * 600.0 + (Math.pow(tan, 4.0) + (61.0 - 58.0 * tan * tan));
        double northingEccentricity = converter.secondEccentricity;
        double eastingScale = converter.scaleFactor;
        double eastingBase = Math.pow(deltaLambda, 3.0) * ((1.0 - tan2 + eta2) * eastingTerm3) + nu * cos * deltaLambda;
        // Adds the UTM false easting of 500000.
        converter.easting = (Math.pow(deltaLambda, 5.0) * ((eastingFactor5 - eastingEccentricity * 58.0 * eastingEccentricity) * eastingTerm5) + eastingBase) * eastingScale + 500000.0;
        double northingScale = converter.scaleFactor;
        double northingBase = Math.pow(deltaLambda, 4.0) * ((4.0 * eta2 * eta2 + (9.0 * eta2 + (5.0 - tan2))) * northingTerm4)
                + (nu / 2.0 * sin * cos * deltaLambda * deltaLambda + arc);
        converter.northing = (Math.pow(deltaLambda, 6.0) * ((northingFactor6 - 330.0 * northingEccentricity * northingEccentricity) * northingTerm6) + northingBase) * northingScale;

        aPoint.setXY(this.utmConverter.easting, this.utmConverter.northing);  //UTMEasting;  //UTMNorthing;
        this.points.add(aPoint);
    }

    /**
     * Tests against raw latitude/longitude, not UTM. Fewer than 3 points is never a polygon, so
     * the result is false.
     */
    public final boolean contains(JGOPoint aPoint) {
        if (this.points.size() < 3) return false;

        // close the ring by adding the first point as last
        ArrayList<JGOPoint> points2 = new ArrayList<>(this.points);
        // Closing the ring makes the last edge run back to the first point.
        points2.add(points2.get(0));

        double testx = aPoint.latitude;
        double testy = aPoint.longitude;

        // winding number of the polygon around the point
        int counter = 0;
        int size = points2.size() - 1;
        for (int i = 0; i < size; i++) {
            JGOPoint P1 = points2.get(i);
            JGOPoint P2 = points2.get(i+1);

            // Half-open rule: a vertex at exactly testx counts as below, so a crossing through a
            // shared vertex is counted once.
            if (P1.latitude <= testx) {
                if (P2.latitude > testx) {
                    // upward crossing with the point on the left
                    if (Double.compare((testx - P1.latitude) * (P2.longitude - P1.longitude) - (P2.latitude - P1.latitude) * (testy - P1.longitude), 0) > 0) {
                        counter += 1;
                    }
                }
            } else {
                if (P2.latitude <= testx) {
                    // downward crossing with the point on the right
                    if (Double.compare((testx - P1.latitude) * (P2.longitude - P1.longitude) - (P2.latitude - P1.latitude) * (testy - P1.longitude), 0) < 0) {
                        counter -= 1;
                    }
                }
            }
        }

        // A nonzero winding number counts as inside, so the inner loops of a self-crossing outline
        // are inside too.
        return counter != 0;
    }

    @Override
    public boolean equals(Object aPoly) {
        // The comparison is order-sensitive: the same ring started at another vertex is unequal. A
        // null argument is rejected here.
        if (!(aPoly instanceof JGOPolygon)) {
            return false;
        }
        if (this.points.size() != ((JGOPolygon) aPoly).points.size()) {
            return false;
        }

        int size = this.points.size();
        for (int i = 0; i < size; i++) {
            JGOPoint point1 = this.points.get(i);

            JGOPoint point2 = ((JGOPolygon) aPoly).points.get(i);

            if (!Objects.equals(point1, point2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.points.size();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.utmConverter = new UtmConverter();
        this.isUtmInited = false;
        if (!this.points.isEmpty()) {
            addPoint(this.points.get(0));
            this.points.remove(this.points.size() - 1);
        }
    }

    public static final class Companion {
    }
}
