/*
 * A BoxNode that is also a ViewBinder for ShapeBox views.
 */
package app.layout;

public interface ListBox extends BoxNode, ViewBinder<ShapeBox> {
}
