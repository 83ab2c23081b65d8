package app.textfield;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.calreren.sdk.R;

import app.layout.ScrollableBoxView;

/**
 * Stops ancestor views from stealing gestures from a view that scrolls or drags on its own.
 */
public final class ScrollInterceptHelper {

    /**
     * On down, move and scroll events, walks up the parents of the view and asks them not to
     * intercept the touch. Unless deep, only vertical scroll views are asked. When deep,
     * horizontal scroll views are asked, as are other view groups whose interaction helper
     * state reports {@code isAtEnd()}.
     */
    public static void requestDisallowIntercept(
            @NonNull View view,
            @NonNull MotionEvent ev,
            boolean deep
    ) {
        // Up, cancel and every other action leave the parents alone.
        int action = ev.getAction();
        if (
                action == MotionEvent.ACTION_DOWN ||
                        action == MotionEvent.ACTION_MOVE ||
                        action == MotionEvent.ACTION_SCROLL
        ) {
            // The walk starts at the direct parent, so the view itself is never asked. It ends at
            // the first parent that is not a ViewGroup.
            ViewGroup itr = view.getParent() instanceof ViewGroup ?
                    (ViewGroup) view.getParent() : null;

            // The loop never stops early: every matching ancestor up the chain is asked, not just
            // the nearest one.
            while (itr != null) {
                ViewParent parent;
                if (!deep && itr instanceof ScrollView) {
                    itr.requestDisallowInterceptTouchEvent(true);
                } else if (deep) {
                    if (itr instanceof HorizontalScrollView) {
                        itr.requestDisallowInterceptTouchEvent(true);
                    } else if (!(itr instanceof ScrollView)) {
                        boolean atEnd = false;

                        // A tag that is present but of another type throws ClassCastException
                        // here.
                        ScrollInteractionHelper helper = (ScrollInteractionHelper) itr.getTag(
                                R.id.tag_view_group_interaction_helper
                        );
                        if (helper != null) {
                            ScrollableBoxView state = helper.viewModel;
                            // A missing helper or view model counts as not at the end, so that
                            // ancestor may still intercept.
                            if (state != null && state.isAtEnd()) {
                                atEnd = true;
                            }
                        }

                        if (atEnd) {
                            itr.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }

                parent = itr.getParent();
                itr = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            }
        }
    }
}
