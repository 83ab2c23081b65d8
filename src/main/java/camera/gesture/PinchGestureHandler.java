/*
 * Detects two-finger pinches through Android's ScaleGestureDetector, keeping the latest scale
 * change and finger positions, and feeds that scale into GestureHandler's clamping through
 * computeValue. Callers pass every touch event to handleTouchEvent and read pointers whenever it
 * returns true.
 */
package camera.gesture;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.gesture.Gesture;

public class PinchGestureHandler extends GestureHandler {

    public ScaleGestureDetector scaleDetector;
    public boolean scaling;
    public float scaleFactor = 0f;

    public PinchGestureHandler(GestureHandler.GestureTarget target) {
        super(target, 2);
        gesture = Gesture.PINCH;

        scaleDetector = new ScaleGestureDetector(
                ((CameraView.b_2) target).g(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        scaling = true;
                        // A scale factor of 1 means no change, so the stored value is the signed
                        // deviation doubled: 1.1 gives about 0.2 and 0.9 gives about -0.2.
                        scaleFactor = (detector.getScaleFactor() - 1) * 2f;
                        return true;
                    }
                });
        // Quick scale (double-tap then drag) is turned off, so only two-finger pinches set
        // scaling.
        scaleDetector.setQuickScaleEnabled(false);
    }

    @Override
    public float computeValue(float original, float min, float max) {
        return q.a_2.a(max, min, scaleFactor, original);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // scaling is cleared at each new touch sequence and otherwise stays true, so once a pinch
        // is seen, every later event in that sequence also returns true and updates pointers.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scaling = false;
        }

        scaleDetector.onTouchEvent(event);
        if (scaling) {
            pointers[0].x = event.getX(0);
            pointers[0].y = event.getY(0);
            // The second pointer is only updated while at least two fingers are down; otherwise it
            // keeps its last position.
            if (event.getPointerCount() > 1) {
                pointers[1].x = event.getX(1);
                pointers[1].y = event.getY(1);
            }

            return true;
        }

        return false;
    }
}
