package com.calreren.sdk.geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A polygon fence: its points are projected to UTM metres, the smallest circle around them is
 * found there, and the circle's centre is turned back into latitude and longitude.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JGOPolygonTest {
    private static ArrayList<JGOPoint> square(double lat, double lon, double dLat, double dLon) {
        ArrayList<JGOPoint> points = new ArrayList<>();
        points.add(JGOPoint.Companion.fromLatLon(lat - dLat, lon - dLon));
        points.add(JGOPoint.Companion.fromLatLon(lat - dLat, lon + dLon));
        points.add(JGOPoint.Companion.fromLatLon(lat + dLat, lon + dLon));
        points.add(JGOPoint.Companion.fromLatLon(lat + dLat, lon - dLon));
        return points;
    }

    @Test
    public void enclosingCircleOfASquareSitsOnItsCentre() {
        JGOPolygon polygon = new JGOPolygon(square(36.1, -115.17, 0.001, 0.00125));
        JGOCircle circle = polygon.smallestEnclosingCircle;

        assertEquals(36.1, circle.center.latitude, 1e-5);
        assertEquals(-115.17, circle.center.longitude, 1e-5);
        // Half the diagonal of a square about 222 m by 225 m.
        assertEquals(158.0, circle.radius, 3.0);
    }

    @Test
    public void insideTestUsesTheOutline() {
        JGOPolygon polygon = new JGOPolygon(square(36.1, -115.17, 0.001, 0.00125));
        assertTrue(polygon.contains(JGOPoint.Companion.fromLatLon(36.1, -115.17)));
        assertFalse(polygon.contains(JGOPoint.Companion.fromLatLon(36.1, -115.175)));
        assertFalse(new JGOPolygon().contains(JGOPoint.Companion.fromLatLon(36.1, -115.17)));
    }
}
