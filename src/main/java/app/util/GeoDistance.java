/*
 * Computes the great-circle distance between two JGOPoint positions given in degrees. It uses the
 * haversine formula on a sphere of radius 3958.75 miles. The meter variant multiplies the mile
 * result by 1609.34 meters per mile.
 */
package app.util;

import com.calreren.sdk.geometry.JGOPoint;

public final class GeoDistance {
    /** Great-circle distance between two points in meters. */
    public static final double distanceMeters(JGOPoint pointA, JGOPoint pointB) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointA, "pointA");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointB, "pointB");
        return distanceMiles(pointA, pointB) * 1609.34d;
    }

    /** Great-circle distance between two points in miles (haversine formula). */
    public static final double distanceMiles(JGOPoint pointA, JGOPoint pointB) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pointB, "pointB");
        double pi = 3.141592653589793d;
        double halfTurn = 180.0d;
        // Degree differences are converted to radians by dividing by 180 and multiplying by pi.
        double latitude = ((pointB.latitude - pointA.latitude) / halfTurn) * 3.141592653589793d;
        double longitude = ((pointB.longitude - pointA.longitude) / halfTurn) * 3.141592653589793d;
        double two = 2.0d;
        double sin = Math.sin(latitude / two);
        double sin2 = Math.sin(longitude / two);
        double cos = Math.cos((pointA.latitude / halfTurn) * 3.141592653589793d);
        double cos2 = Math.cos(pi * (pointB.latitude / halfTurn));
        double haversine = (sin * sin) + (cos * cos2 * sin2 * sin2);
        // The atan2 form is equivalent to 2·asin(√h). For example, two points one degree of
        // latitude apart give 3958.75·π/180 ≈ 69.09 miles.
        return Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0d - haversine)) * two * 3958.75d;
    }
}
