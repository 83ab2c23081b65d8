/*
 * Turns horizontal drags into scroll-start or scroll-end callbacks on a ScrollableBoxView, but
 * only while that box reports isAtEnd. startTouch records the down point, trackMove marks a swipe
 * once the finger has moved more than 10 px, mostly sideways, and finishSwipe fires the callback
 * on release. handleTouch and interceptTouch both route MotionEvents into these three steps and
 * share initialTouch and isSwiping.
 */
package app.textfield;

import android.util.Pair;
import android.view.MotionEvent;

import app.layout.ScrollableBoxView;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Handles the hit testing logic for swipe gestures, executing the relevant listener callbacks as
 * the user drags their finger across the screen
 */
public final class SwipeTouchHandler {
    public static final SwipeTouchHandlerCompanion Companion = new SwipeTouchHandlerCompanion(null);
    /**
     * Set by ScrollableBox.setBox. While it is null, both entry points ignore every event.
     */
    public ScrollableBoxView listener;
    /**
     * Becomes true on the first qualifying move and is cleared by startTouch or an unsuccessful
     * finishSwipe.
     */
    public boolean isSwiping;
    /**
     * The down point, or null when the box was not at its end at touch down, which disables the
     * gesture.
     */
    public Pair<Float, Float> initialTouch;

    public static final class SwipeTouchHandlerCompanion {
        public SwipeTouchHandlerCompanion(DefaultConstructorMarker marker) {
        }
    }

    public interface SwipeTouchHandlerOwner {
        SwipeTouchHandler getSwipeTouchHandler();
    }

    /**
     * Returns true only for a detected swipe whose final offset is still mostly horizontal and
     * over 10 px. A leftward drag such as dx of -30 and dy of 5 calls onScrollStart, and a
     * rightward one calls onScrollEnd.
     */
    public final boolean finishSwipe(MotionEvent motionEvent, ScrollableBoxView scrollableBoxView) {
        if (this.initialTouch != null && isSwiping) {
            float dx = motionEvent.getX() - ((Number) initialTouch.first).floatValue();
            float dy = motionEvent.getY() - ((Number) initialTouch.second).floatValue();
            // A swipe is a mostly horizontal move of more than 10 pixels
            if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 10.0f) {
                boolean swipingLeft = dx < 0.0f;
                if (swipingLeft) {
                    scrollableBoxView.onScrollStart();
                } else {
                    scrollableBoxView.onScrollEnd();
                }
                // The state is kept on success and cleared by the next startTouch.
                return true;
            }
        }
        // Clears the state on every unsuccessful finish, so a later move cannot turn an old touch
        // into a swipe.
        initialTouch = null;
        isSwiping = false;
        return false;
    }

    /**
     * Tests only until a swipe is found, so isSwiping stays true even if the finger later turns
     * vertical.
     */
    public final void trackMove(MotionEvent motionEvent) {
        if (this.initialTouch != null && !isSwiping) {
            float dx = motionEvent.getX() - ((Number) initialTouch.first).floatValue();
            float dy = motionEvent.getY() - ((Number) initialTouch.second).floatValue();
            if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 10.0f) {
                isSwiping = true;
            }
        }
    }

    public final void startTouch(MotionEvent motionEvent, ScrollableBoxView scrollableBoxView) {
        // Touches that begin while the box is not at its end are left untracked.
        this.initialTouch = scrollableBoxView.isAtEnd() ? Pair.create(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY())) : null;
        isSwiping = false;
    }

    public final boolean handleTouch(MotionEvent event) {
        boolean z = false;
        ScrollableBoxView view = this.listener;
        if (view == null || !view.isAtEnd()) {
            return false;
        }
        // The low byte is the action without pointer data: 0 is down, 1 is up, 2 is move and 3 is
        // cancel.
        switch (event.getAction() & 255) {
            case 0:
                startTouch(event, view);
                break;
            case 1:
                // Only an up event can report the event as consumed. A cancel still resets the
                // state, but its result is dropped.
                z = finishSwipe(event, view);
                break;
            case 2:
                trackMove(event);
                break;
            case 3:
                finishSwipe(event, view);
                break;
            default:
                break;
        }
        return z;
    }

    /**
     * Lets a parent take over the gesture: once a move qualifies as a swipe, true is returned, and
     * the remaining events then go to handleTouch.
     */
    public final boolean interceptTouch(MotionEvent event) {
        ScrollableBoxView view = this.listener;
        if (view == null || !view.isAtEnd()) {
            return false;
        }
        switch (event.getAction() & 255) {
            case 0:
                startTouch(event, view);
                break;
            case 1:
                // Up and cancel end the gesture here without ever intercepting.
                finishSwipe(event, view);
                return false;
            case 2:
                trackMove(event);
                break;
            case 3:
                finishSwipe(event, view);
                return false;
            default:
                break;
        }
        return isSwiping;
    }
}
