/*
 * Text field box that BoxFactory builds for TEXTFIELD models. It matches TextAreaBox except that
 * isSelectable returns false, and render casts the view to TextView2 before binding, so other view
 * types throw ClassCastException.
 */
package app.core;

import app.layout.BaseBoxProperties;
import app.layout.TextContainerView;
import app.layout.TextView2;
import app.layout.ViewBinder;
import com.calreren.sdk.network.models.JGOTextFieldBoxModel;
import kotlin.jvm.internal.Intrinsics;

public final class TextFieldBox2 extends TextFieldBox implements TextContainerView {
    public TextFieldBox2(BoxParameters<JGOTextFieldBoxModel> boxParameters) {
        super(boxParameters);
    }

    public void render(BaseBoxProperties baseBoxProperties) {
        TextView2 textView2 = (TextView2) baseBoxProperties;
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(textView2, "view");
        ViewBinder.BindingHelper.bind(this, textView2);
    }

    public boolean isSelectable() {
        return false;
    }
}
