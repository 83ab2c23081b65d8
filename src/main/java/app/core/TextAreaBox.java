/*
 * Text field box that differs from TextFieldBox2 only in that isSelectable returns true. render
 * casts the view to TextView2 and binds it through ViewBinder, throwing ClassCastException for
 * other view types.
 */
package app.core;

import app.layout.BaseBoxProperties;
import app.layout.TextContainerView;
import app.layout.TextView2;
import app.layout.ViewBinder;
import com.calreren.sdk.network.models.JGOTextFieldBoxModel;
import kotlin.jvm.internal.Intrinsics;

public final class TextAreaBox extends TextFieldBox implements TextContainerView {
    public TextAreaBox(BoxParameters<JGOTextFieldBoxModel> boxParameters) {
        super(boxParameters);
    }

    public void render(BaseBoxProperties baseBoxProperties) {
        TextView2 textView2 = (TextView2) baseBoxProperties;
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(textView2, "view");
        ViewBinder.BindingHelper.bind(this, textView2);
    }

    @Override
    public boolean isSelectable() {
        return true;
    }
}
