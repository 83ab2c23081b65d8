/*
 * Combines a box node, a children provider, scrolling, and binding of a FlexBoxView.
 */
package app.layout;

public interface ScrollBoxView extends BoxNode, ChildrenProvider, ViewBinder<FlexBoxView>, ScrollableBoxView {}
