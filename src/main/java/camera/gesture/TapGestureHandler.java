/*
 * Recognises single taps and long presses through Android's GestureDetector, storing which one
 * happened in gesture and the touch position in the single pointer. It has no continuous value, so
 * computeValue returns 0 and clampAndSnap gives 0 clamped into the range, or the original when 0
 * falls within the snap margin.
 */
package camera.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.gesture.Gesture;

public class TapGestureHandler extends GestureHandler {
    public GestureDetector gestureDetector;
    public boolean tapped;

    public TapGestureHandler(GestureHandler.GestureTarget targetView) {
        super(targetView, 1);

        gestureDetector = new GestureDetector(
                ((CameraView.b_2) targetView).g(), new GestureDetector.SimpleOnGestureListener() {

            // The detector reports a long press from its own timer, outside onTouchEvent, so
            // tapped can turn true between events and is then reported on the next event passed
            // in.
            @Override
            public void onLongPress(MotionEvent event) {
                tapped = true;
                gesture = Gesture.LONG_TAP;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                tapped = true;
                gesture = Gesture.TAP;
                return true;
            }
        });

        gestureDetector.setIsLongpressEnabled(true);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        // tapped is cleared at each new ACTION_DOWN and otherwise stays set, so after a tap every
        // later event until the next down also returns true.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            tapped = false;
        }

        gestureDetector.onTouchEvent(event);
        if (tapped) {
            // getX and getY with no index read the first pointer of the event.
            pointers[0].x = event.getX();
            pointers[0].y = event.getY();
            return true;
        }

        return false;
    }

    @Override
    public float computeValue(float original, float min, float max) {
        return 0f;
    }

}
