/*
 * A BoxNode that is also a ViewBinder for ColorableBox views.
 */
package app.layout;

public interface BoxContainer extends BoxNode, ViewBinder<ColorableBox> {
}
