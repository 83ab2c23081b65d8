/*
 * Combines a box node, a child provider, scrolling, and binding to positioned box views.
 */
package app.layout;

public interface TrayView extends
    BoxNode,
    ChildrenProvider,
    ScrollableBoxView,
    ViewBinder<PositionedBoxView> {

}
