/*
 * A JGOBox that is also a TrayView, binding through ViewBinder.BindingHelper and defaulting its
 * scroll direction to AUTO.
 */
package app.core;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;

import app.layout.BaseBoxProperties;
import app.layout.PositionedBoxView;
import app.layout.TrayView;
import app.layout.ViewBinder;

public final class AutoScrollBox extends JGOBox implements TrayView {

    public AutoScrollBox(BoxParameters<? extends JGOAbstractBoxModel> boxParameters) {
        super(boxParameters);
    }

    @Override
    public void render(BaseBoxProperties view) {
        // Throws ClassCastException when the properties are not a PositionedBoxView.
        ViewBinder.BindingHelper.bind(this, (PositionedBoxView) view);
    }

    @Override
    public ScrollDirection getDefaultScrollDirection() {
        return ScrollDirection.AUTO;
    }
}
