/*
 * Scrollable pager node that binds PagerItem views, exposes its transition and sets the current
 * page.
 */
package app.layout;

import com.calreren.sdk.box.JGOPagerBox;

public interface PagerBox extends BoxNode, ChildrenProvider, ScrollableBoxView, ViewBinder<PagerItem> {
    JGOPagerBox.Transition getTransition();

    void setCurrentPage(final int p0);
}
