/*
 * Common node contract: enabled, focusable and visibility queries, invalidate, layout and
 * four-float bounds.
 */
package app.layout;

public interface BoxNode {
    boolean isEnabled();

    boolean isFocusable();

    boolean isVisibleInTree();

    void invalidate();

    void layout();

    void setBounds(final float p0, final float p1, final float p2, final float p3);
}
