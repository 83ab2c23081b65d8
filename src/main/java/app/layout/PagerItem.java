/*
 * Positioned view that receives its page index through setPageIndex.
 */
package app.layout;

public interface PagerItem extends PositionedBoxView {
    void setPageIndex(final int p0);
}
