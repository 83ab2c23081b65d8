/*
 * Declares a box node binding a TextView2 with selectable, editable and hint settings.
 */
package app.layout;

public interface TextContainerView extends BoxNode, ViewBinder<TextView2> {
    boolean isSelectable();

    void setEditable(boolean isEditable);

    void setHint(String text);
}
