/*
 * Declares a box node that binds a ButtonView and takes a checked state.
 */
package app.layout;

public interface ButtonContainerView extends BoxNode, ViewBinder<ButtonView> {
    void setChecked(boolean checked);
}
