/*
 * Base for camera touch gestures. It holds the current gesture kind, a fixed number of pointer
 * positions and an active flag, and clampAndSnap keeps a value computed by a subclass inside a
 * range, pulling values close to the original back to it.
 */
package camera.gesture;

import android.graphics.PointF;

import com.otaliastudios.cameraview.gesture.Gesture;

public abstract class GestureHandler {
    public Gesture gesture;
    public PointF[] pointers;
    public boolean active;

    public GestureHandler(GestureTarget target, int numPointers) {
        // Every pointer starts as a point at (0, 0), so subclasses can write coordinates into it
        // without allocating.
        pointers = new PointF[numPointers];
        for (int i = 0; i < numPointers; i++) {
            pointers[i] = new PointF(0f, 0f);
        }
    }

    /**
     * For example, with min 0, max 10 and original 5, m is 0.1: a computed 5.08 returns 5, while
     * 12 is first clamped to 10 and returns 10.
     */
    public final float clampAndSnap(float original, float min, float max) {
        float value = computeValue(original, min, max);

        if (value < min) {
            value = min;
        }

        if (value > max) {
            value = max;
        }

        // Values within a hundredth of the range around the original snap back to it
        float m = (max - min) / 50f / 2f;
        if ((value >= original - m) && (value <= original + m)) {
            value = original;
        }

        return value;
    }

    public abstract float computeValue(float original, float min, float max);

    public interface GestureTarget {
    }
}
