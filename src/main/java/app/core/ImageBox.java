/*
 * Image box for images whose zoomable value is not truthy. render casts the given view to
 * ImageView2 and passes both to ViewBinder, so any other view type throws ClassCastException.
 */
package app.core;

import app.layout.BaseBoxProperties;
import app.layout.ImageContainerView;
import app.layout.ImageView2;
import app.layout.ViewBinder;
import com.calreren.sdk.box.JGOImageBox;
import com.calreren.sdk.network.models.JGOImageBoxModel;
import kotlin.jvm.internal.Intrinsics;

public final class ImageBox extends JGOImageBox implements ImageContainerView {
    /**
     * Passes the image model's parameters straight to JGOImageBox.
     */
    public ImageBox(BoxParameters<JGOImageBoxModel> params) {
        super(params);
    }

    @Override
    public void render(BaseBoxProperties baseBoxProperties) {
        ImageView2 imageView2 = (ImageView2) baseBoxProperties;
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(imageView2, "view");
        ViewBinder.BindingHelper.bind(this, imageView2);
    }
}
