/*
 * A BoxNode that is also a ViewBinder for GradientBox views.
 */
package app.layout;

public interface GradientBoxContainer extends BoxNode, ViewBinder<GradientBox> {
}
