/*
 * A BoxNode that is also a ViewBinder for BarcodeBox views.
 */
package app.layout;

public interface BarcodeBoxContainer extends BoxNode, ViewBinder<BarcodeBox> {
}
