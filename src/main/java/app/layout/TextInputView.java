/*
 * A box node that binds to a text box view and accepts text.
 */
package app.layout;

public interface TextInputView extends BoxNode, ViewBinder<TextBoxView> {

    void setText(String text);
}
