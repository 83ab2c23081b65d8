/*
 * Implements ImageBackend on top of Glide. Each load wraps the source string in a GlideUrl and
 * goes through a request manager bound either to the application or to a view. The backend can
 * measure an image by decoding only its bounds inside a suspending call, deliver a Bitmap to a
 * callback, load a drawable straight into an image box view, clear a view's request, and download
 * the original file to report its cache URI. Glide is initialized with the application in the
 * constructor, before any of these calls.
 */
package app.imaging2;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.File;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Result;

import app.textfield.ImageBoxView2;

import app.core.SizeCache;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.CancellableContinuationImpl;


public final class GlideImageBackend implements ImageBackend {
    /**
     * Serves as the Glide context when no view is given; GlideCacheCleaner also reads it.
     */
    public final Application application;

    public GlideImageBackend(Application application) {
        this.application = application;
        GlideBuilder builder = new GlideBuilder();
        // Tears down any existing instance and initializes Glide with the annotation-generated
        // module, under Glide's own lock.
        Glide.init(application, builder);
    }

    /**
     * The listener and the target share one continuation: the target resumes it with the size, and
     * the listener resumes it with the failure. A true normalPriority selects Priority.NORMAL, and
     * false selects Priority.LOW.
     */
    @Override
    public Object loadImageSize(String str, boolean normalPriority, Continuation<? super SizeCache.Size2> continuation) {
        // initCancellability runs before the request starts, and getResult hands back whatever the suspended
        // call produces.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        RequestBuilder request = ((RequestBuilder) Glide.with(this.application).as(BitmapFactory.Options.class).load(new GlideUrl(str)).priority(normalPriority ? Priority.NORMAL : Priority.LOW)).listener(new BitmapDecodeCallback(cancellable));
        request.into(new BitmapSizeTarget(cancellable));
        return cancellable.getResult();
    }


    @Override
    public void loadBitmap(ImageBoxView2 view, String str, Pair<Integer, Integer> pair, Function1<? super Result<Bitmap>, Unit> onLoad) {
        int intValue;
        int i;
        Integer num;
        Intrinsics.checkNotNullParameter(str, "imageSource");
        Intrinsics.checkNotNullParameter(onLoad, "onLoad");
        // With a null view, the load is tied to the application and is not cancelled along with
        // any view.
        RequestManager requestManager = view == null ? Glide.with(this.application) : Glide.with(view);
        Objects.requireNonNull(requestManager);
        // fitCenter scales the bitmap to fit inside the target size while keeping its aspect
        // ratio.
        RequestBuilder requestBuilder = requestManager.asBitmap().load(new GlideUrl(str)).fitCenter();
        // A null pair or a null side falls back to Glide's original size; for example, a pair of
        // (200, null) asks for a width of 200 and the original height.
        if (pair != null && (num = pair.getFirst()) != null) {
            intValue = num.intValue();
        } else {
            intValue = Integer.MIN_VALUE;
        }
        if (pair != null && (num = pair.getSecond()) != null) {
            i = num.intValue();
        } else {
            i = Integer.MIN_VALUE;
        }
        requestBuilder.into(new BitmapTarget(view, onLoad, str, intValue, i));
    }

    /**
     * Without a pair, Glide measures the view to pick the load size.
     */
    @Override
    public void loadIntoView(ImageBoxView2 view, String str, Pair<Integer, Integer> pair) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "imageSource");
        RequestManager requestManager = Glide.with(view);
        GlideUrl imageUrl = new GlideUrl(str);
        Objects.requireNonNull(requestManager);
        RequestBuilder drawableRequest = requestManager.as(Drawable.class).load(imageUrl);
        Intrinsics.checkNotNullExpressionValue(drawableRequest, "with(view).load(GlideUrl(imageSource))");
        // Unlike loadBitmap, both sides of a non-null pair must be non-null, because each is
        // unboxed.
        if (pair != null) {
            Object overridden = drawableRequest.override(pair.getFirst().intValue(), pair.getSecond().intValue());
            Intrinsics.checkNotNullExpressionValue(overridden, "requestBuilder.override(\u2026rst, overrideSize.second)");
            drawableRequest = (RequestBuilder) overridden;
        }
        // DrawableCallback runs before the drawable is set, so the view's matrix is updated first.
        RequestBuilder requestBuilder = drawableRequest.listener(new DrawableCallback(view));
        Objects.requireNonNull(requestBuilder);
        // Must be called on the main thread. The view's scale type picks the downsampling:
        // fit-center for FIT_CENTER/START/END, center-inside for FIT_XY and CENTER_INSIDE,
        // center-crop for CENTER_CROP; a Bitmap or Drawable target is chosen by the class.
        requestBuilder.into(view);
    }

    /**
     * Clearing the view's request cancels a load still in flight and frees the resource that was
     * put on the view.
     */
    @Override
    public void cancelRequest(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RequestManager withViewIfNeeded = Glide.with(view);
        Objects.requireNonNull(withViewIfNeeded);
        withViewIfNeeded.clear(view);
    }

    /**
     * Only the raw bytes are stored in Glide's disk cache; nothing is decoded. The result reaches
     * the caller through FileUriCallback.
     */
    @Override
    public void loadCachedFile(View view, String url, Function1<? super kotlin.Result<? extends Uri>, Unit> onLoad) {
        Intrinsics.checkNotNullParameter(url, "url");
        RequestManager withViewIfNeeded = Glide.with(view);
        Objects.requireNonNull(withViewIfNeeded);
        RequestBuilder request = withViewIfNeeded.downloadOnly().load(new GlideUrl(url)).listener(new FileUriCallback(onLoad));
        // Requests the original size (MIN_VALUE for both dimensions) as a future target, which
        // delivers on the loading thread instead of the main thread, unlike the other loads.
        request.submit();
    }
}
