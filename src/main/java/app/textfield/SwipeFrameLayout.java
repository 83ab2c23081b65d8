package app.textfield;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose swipe touch handler turns horizontal swipes at the end of its box into
 * scroll start and end events.
 */
public class SwipeFrameLayout extends FrameLayout implements SwipeTouchHandler.SwipeTouchHandlerOwner {
    public final SwipeTouchHandler swipeTouchHandler = new SwipeTouchHandler();

    public SwipeFrameLayout(Context context) {
        super(context);
    }

    @Override
    public SwipeTouchHandler getSwipeTouchHandler() {
        return swipeTouchHandler;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return swipeTouchHandler.interceptTouch(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipeTouchHandler.handleTouch(event) || super.onTouchEvent(event);
    }
}
