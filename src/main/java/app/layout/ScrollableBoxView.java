/*
 * Declares scrolling control: start and end callbacks, edge and direction queries, reset, a
 * refresh check, and relative or absolute scrolling.
 */
package app.layout;

import com.calreren.sdk.box.JGOBox;

public interface ScrollableBoxView {
    void onScrollStart();

    void onScrollEnd();

    boolean isAtEnd();

    boolean isAtStart();

    JGOBox.ScrollDirection getScrollDirection();

    boolean isScrollable();

    void reset();

    boolean canRefresh();

    void scrollBy(float delta);

    void scrollTo(float scroll);
}
