/*
 * Glide target that turns a loaded Bitmap, or a load failure, into a kotlin.Result for a caller's
 * callback. When the request is cleared, it puts the given placeholder drawable on the view if one
 * was supplied.
 */
package app.imaging2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Result;

import app.textfield.ImageBoxView2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.ResultKt;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class BitmapTarget extends CustomTarget {
    public final Function1<Result<Bitmap>, Unit> onLoad;
    public final String imageSource;
    public final ImageBoxView2 view;

    /**
     * width and height become the size Glide loads at; Integer.MIN_VALUE on a side keeps that side
     * at its original size.
     */
    public BitmapTarget(ImageBoxView2 imageBoxView2, Function1<? super Result<Bitmap>, Unit> onLoad, String str, int width, int height) {
        super(width, height);
        this.view = imageBoxView2;
        this.onLoad = (Function1<Result<Bitmap>, Unit>) (Function1) onLoad;
        this.imageSource = str;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        // The error drawable is dropped, and the failure message names the source, as "Image
        // download failed: " followed by the string given.
        this.onLoad.invoke(boxResult(ResultKt.createFailure(new RuntimeException(Intrinsics.stringPlus("Image download failed: ", this.imageSource)))));
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.onLoad.invoke(boxResult(bitmap));
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        AppCompatImageView imageView = this.view;
        // view is null when the load was started without a view, so only a present view gets the
        // placeholder.
        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    /**
     * Wraps a success value, or a failure made by ResultKt.createFailure, in a boxed kotlin.Result;
     * Result's box-impl cannot be named from Java, so it is reached reflectively.
     */
    @SuppressWarnings("unchecked")
    private static Result<Bitmap> boxResult(Object value) {
        try {
            return (Result<Bitmap>) kotlin.Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            // A missing box-impl is thrown as an unchecked exception, so the callback is never
            // handed a null result.
            throw new IllegalStateException(e);
        }
    }
}
