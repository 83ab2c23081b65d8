/*
 * A JGOBox built from loading-box parameters that acts as a BoxContainer; render casts the
 * properties to ColorableBox and binds them, failing with ClassCastException for any other type.
 */
package app.core;

import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOLoadingBoxModel;

import app.layout.BaseBoxProperties;
import app.layout.BoxContainer;
import app.layout.ColorableBox;
import app.layout.ViewBinder;

public final class LoadingBox extends JGOBox implements BoxContainer {

    public LoadingBox(JGOBox.BoxParameters<JGOLoadingBoxModel> params) {
        super(params);
    }

    @Override
    public void render(BaseBoxProperties view) {
        ViewBinder.BindingHelper.bind(this, (ColorableBox) view);
    }
}
