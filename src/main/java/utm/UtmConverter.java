package utm;

/**
 * State of a transverse Mercator (UTM) projection for one zone: the ellipsoid, the zone's central
 * meridian, the meridian-arc series terms, and the last projected or unprojected point. Angles are
 * in radians unless a name says degrees.
 */
public final class UtmConverter {
    public double degToRad;
    public double semiMajorAxis;
    public double semiMinorAxis;
    public double eccentricitySquared;
    public double secondEccentricity;
    public double scaleFactor;
    /** Terms of the meridian arc series; A0 is also the arc length per radian of latitude. */
    public double arcTermA0;
    public double arcTermA2;
    public double arcTermA4;
    public double arcTermA6;
    /** The zone's central meridian, in radians. */
    public double centralMeridian;
    public double easting;
    public double northing;
    /** Latitude and longitude in degrees of the last point turned back from UTM. */
    public double latitude;
    public double longitude;

    /** Length of the meridian from the equator to latitude [phi] (radians), in metres. */
    public double meridionalArc(double phi) {
        return arcTermA0 * phi + arcTermA2 * Math.sin(2.0 * phi) + arcTermA4 * Math.sin(4.0 * phi)
                + arcTermA6 * Math.sin(6.0 * phi);
    }
}
