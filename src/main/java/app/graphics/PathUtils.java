package app.graphics;

import android.graphics.Path;

/**
 * Path helpers for the clipped box outlines.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** A new path whose current point is (x, y). */
    public static Path newPathAt(float x, float y) {
        Path path = new Path();
        path.moveTo(x, y);
        return path;
    }
}
