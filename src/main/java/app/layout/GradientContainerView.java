/*
 * Declares a box node that binds a GradientView as its view.
 */
package app.layout;

public interface GradientContainerView extends BoxNode, ViewBinder<GradientView> {}
