/*
 * Panel view for a TrayView box. It wraps the box in a new SwipeFrameLayout and passes
 * ScrollInteractionHelper.AUTO_SCROLL_ENABLER to the ContainerBoxView setup.
 */
package app.textfield;

import android.content.Context;

import app.layout.DpConverter;
import app.layout.TrayView;

public final class PanelBoxView extends ContainerBoxView<TrayView, SwipeFrameLayout> {
    public PanelBoxView(Context context, DpConverter dpConverter, TrayView box) {
        super(new SwipeFrameLayout(context), box, ScrollInteractionHelper.AUTO_SCROLL_ENABLER, dpConverter);
    }
}
