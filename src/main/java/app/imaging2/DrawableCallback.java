/*
 * Glide listener that passes a loaded drawable's intrinsic size to the image box view so it can
 * recompute its matrix, and leaves failures alone.
 */
package app.imaging2;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.textfield.ImageBoxView2;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class DrawableCallback implements RequestListener {
    public final ImageBoxView2 view;

    public DrawableCallback(ImageBoxView2 imageBoxView2) {
        this.view = imageBoxView2;
    }

    @Override
    public boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) obj;
        Intrinsics.checkNotNullParameter(drawable, "resource");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        // Intrinsic width and height are -1 for drawables with no own size, such as a color
        // drawable, and updateMatrix receives those values as they are.
        this.view.updateMatrix(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Returning false lets Glide still put the drawable on the target after the matrix update.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false leaves failure handling, such as showing an error drawable, to Glide and
        // the target.
        return false;
    }
}
