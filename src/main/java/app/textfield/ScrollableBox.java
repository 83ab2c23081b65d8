/*
 * Base for box views whose content scrolls. A ScrollInteractionHelper creates the scroll wrappers,
 * and the outermost wrapper becomes the root view. Position updates from the box are passed to the
 * helper in pixels. setBox connects the box as listener to the helper, to an optional
 * RefreshLayout and to any SwipeTouchHandler owned by the root view.
 */
package app.textfield;

import android.view.View;
import android.view.ViewGroup;

import app.layout.BoxNode;
import app.layout.DpConverter;
import app.layout.PositionedBoxView;
import app.layout.ScrollableBoxView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The base view that a scrollable box type renders into. It hands the scroll position and the
 * box listener on to its scroll interaction helper.
 */
public abstract class ScrollableBox<BoxT extends BoxNode & ScrollableBoxView, ViewT extends ViewGroup> extends BaseBoxView<BoxT, ViewT> implements PositionedBoxView {
    public static final ScrollableBoxCompanion Companion = new ScrollableBoxCompanion(null);
    /**
     * Holds the scroll wrappers, the dp converter and the box listener used by the methods below.
     */
    public final ScrollInteractionHelper<ViewT, BoxT> helper;

    // Bit 0x10 of defaultsMask creates a new helper instead of using the given one
    public ScrollableBox(ViewT viewGroup, BoxT boxT, ScrollInteractionHelper.AutoScroller autoScroller, DpConverter dpConverter, ScrollInteractionHelper<ViewT, BoxT> scrollInteractionHelper, int defaultsMask) {
        // With the bit clear, the given helper is used as is.
        this(viewGroup, boxT, dpConverter, (defaultsMask & 0x10) != 0 ? new ScrollInteractionHelper<ViewT, BoxT>(viewGroup, boxT, autoScroller, dpConverter) : scrollInteractionHelper);
    }

    // A new helper with the given scroller, as the Kotlin subclasses build it.
    public ScrollableBox(ViewT viewGroup, BoxT boxT, ScrollInteractionHelper.AutoScroller autoScroller, DpConverter dpConverter) {
        // 16 is 0x10, so this constructor always builds a new helper from the view, box, scroller
        // and converter.
        this(viewGroup, boxT, autoScroller, dpConverter, null, 16);
    }

    private ScrollableBox(ViewT view, BoxT boxT, DpConverter dpConverter, ScrollInteractionHelper<ViewT, BoxT> scrollInteractionHelper) {
        // The root view passed on is the first one present from frameScroller, verticalScroller
        // and horizontalScroller, falling back to the helper's own view, so the outermost wrapper
        // is the one placed in the layout.
        super(boxT, view, scrollInteractionHelper.frameScroller != null ? scrollInteractionHelper.frameScroller : scrollInteractionHelper.verticalScroller != null ? scrollInteractionHelper.verticalScroller : scrollInteractionHelper.horizontalScroller != null ? scrollInteractionHelper.horizontalScroller : scrollInteractionHelper.view, dpConverter);
        Intrinsics.checkNotNullParameter(scrollInteractionHelper, "helper");
        this.helper = scrollInteractionHelper;
    }

    @Override
    public void setPosition(float f, float f2) {
        ScrollInteractionHelper<ViewT, BoxT> helper = this.helper;
        ViewGroup horizontal = helper.horizontalScrollView;
        ViewGroup vertical = helper.verticalScrollView;
        // The cast truncates before conversion, so 12.7 dp is treated as 12 dp.
        int x = helper.viewport.dpToPx((int) f);
        int y = helper.viewport.dpToPx((int) f2);
        // Only scroll when the position actually differs
        if (vertical != null && vertical.getScrollY() != y || horizontal != null && horizontal.getScrollX() != x) {
            helper.scrollTo(x, y);
        }
    }

    @Override
    public void setBox(BoxT box) {
        // The same box is then set as listener in up to three places, so refresh, swipe and scroll
        // events all reach the current box.
        super.setBox(box);
        ScrollInteractionHelper<ViewT, BoxT> helper = this.helper;
        ScrollableBoxView listener = (ScrollableBoxView) box;
        helper.listener = listener;
        RefreshLayout refreshLayout = helper.frameScroller;
        if (refreshLayout != null) {
            refreshLayout.setListener(listener);
        }
        View rootView = this.view;
        // Only roots that own a SwipeTouchHandler get the listener.
        if (rootView instanceof SwipeTouchHandler.SwipeTouchHandlerOwner) {
            ((SwipeTouchHandler.SwipeTouchHandlerOwner) rootView).getSwipeTouchHandler().listener = listener;
        }
    }

    @Override
    public void setSize(float f, float f2) {
    }

    public static final class ScrollableBoxCompanion {
        public ScrollableBoxCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
