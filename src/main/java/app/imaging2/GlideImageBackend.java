package app.imaging2;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.GeneratedAppGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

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

import config.ImmutableConfigKt;

import kotlinx.coroutines.CancellableContinuationImpl;

import models.ImageUrl;

import requests.BlockingRequestTarget;
import requests.RequestOptionsBase;

import targets.BitmapViewTarget;
import targets.DrawableViewTarget;
import targets.ImageTarget;

import transforms.CenterCropTransform;
import transforms.CenterInsideTransform;
import transforms.FitCenterTransform;

import util.CallbackExecutors;
import util.ThreadUtils;

/**
 * Implements ImageBackend with Glide. Every load delivers on the main-thread executor except
 * loadCachedFile.
 */
public final class GlideImageBackend implements ImageBackend {
    public final Application application;

    public GlideImageBackend(Application application) {
        this.application = application;
        GlideBuilder builder = new GlideBuilder();
        GeneratedAppGlideModule module = Glide.getAnnotationGeneratedGlideModules(application);
        // Locking Glide.class keeps the existing-instance check and the initialization together
        // when several threads do this.
        synchronized (Glide.class) {
            if (Glide.e0 != null) {
                Glide.e();
            }
            Glide.initializeGlide(application, builder, module);
        }
    }

    @Override
    public Object loadImageSize(String str, boolean normalPriority, Continuation<? super SizeCache.Size2> continuation) {
        // prepare runs before the request starts, and getResult hands back whatever the suspended
        // call produces.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(ImmutableConfigKt.intercepted(continuation), 1);
        cancellable.prepare();
        // Loads BitmapFactory.Options rather than a bitmap. Low priority applies when
        // normalPriority is false.
        RequestBuilder request = ((RequestBuilder) Glide.with(this.application).as(BitmapFactory.Options.class).load(new ImageUrl(str)).priority(normalPriority ? Priority.NORMAL : Priority.LOW)).x(new BitmapDecodeCallback(cancellable));
        // Failure resumes the call through BitmapDecodeCallback, and success resumes it through
        // BitmapSizeTarget.
        request.into(new BitmapSizeTarget(cancellable), null, request, CallbackExecutors.MAIN_THREAD);
        return cancellable.getResult();
    }


    @Override
    public void loadBitmap(ImageBoxView2 view, String str, Pair<Integer, Integer> pair, Function1<? super Result<Bitmap>, Unit> onLoad) {
        int intValue;
        int i;
        Integer num;
        Intrinsics.checkNotNullParameter(str, "imageSource");
        Intrinsics.checkNotNullParameter(onLoad, "onLoad");
        // With no view, the request is scoped to the application instead of to a view's lifecycle.
        RequestManager requestManager = view == null ? Glide.with(this.application) : Glide.with(view);
        Objects.requireNonNull(requestManager);
        // Fit-center, marked scale-only.
        RequestOptionsBase downsampledIfNeeded = requestManager.as(Bitmap.class).apply(RequestManager.f0).load(new ImageUrl(str)).transform(DownsampleStrategy.a, new FitCenterTransform());
        downsampledIfNeeded.scaleOnly = true;
        RequestBuilder requestBuilder = (RequestBuilder) downsampledIfNeeded;
        // Each missing dimension falls back to Integer.MIN_VALUE on its own. For example, (300,
        // null) gives 300 by MIN_VALUE.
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
        requestBuilder.into(new BitmapTarget(view, onLoad, str, intValue, i), null, requestBuilder, CallbackExecutors.MAIN_THREAD);
    }

    @Override
    public void loadIntoView(ImageBoxView2 view, String str, Pair<Integer, Integer> pair) {
        Object downsampledIfNeeded;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(str, "imageSource");
        RequestManager requestManager = Glide.with(view);
        ImageUrl imageUrl = new ImageUrl(str);
        Objects.requireNonNull(requestManager);
        RequestBuilder drawableRequest = requestManager.as(Drawable.class).load(imageUrl);
        Intrinsics.checkNotNullExpressionValue(drawableRequest, "with(view).load(GlideUrl(imageSource))");
        if (pair != null) {
            // Unlike loadBitmap, both components must be non-null here, because intValue on a null
            // throws NullPointerException.
            Object overridden = drawableRequest.override(pair.getFirst().intValue(), pair.getSecond().intValue());
            Intrinsics.checkNotNullExpressionValue(overridden, "requestBuilder.override(\u2026rst, overrideSize.second)");
            drawableRequest = (RequestBuilder) overridden;
        }
        // DrawableCallback sizes the view's matrix from the loaded drawable.
        RequestBuilder requestBuilder = drawableRequest.x(new DrawableCallback(view));
        Objects.requireNonNull(requestBuilder);
        // Must be called on the main thread.
        ThreadUtils.assertMainThread();
        // Scale-type transforms apply only when flag 2048 is clear, transformation is allowed and
        // the view has a scale type.
        if (!RequestOptionsBase.isSet(requestBuilder.flags, 2048) && requestBuilder.transformationAllowed && view.getScaleType() != null) {
            switch (view.getScaleType()) {
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    // Working on a clone leaves requestBuilder's own options unchanged.
                    downsampledIfNeeded = requestBuilder.clone().optionalTransform(DownsampleStrategy.a, new FitCenterTransform());
                    ((RequestOptionsBase) downsampledIfNeeded).scaleOnly = true;
                    break;
                // FIT_XY gets the same center-inside handling as CENTER_INSIDE.
                case FIT_XY:
                    downsampledIfNeeded = requestBuilder.clone().optionalTransform(DownsampleStrategy.b, new CenterInsideTransform());
                    ((RequestOptionsBase) downsampledIfNeeded).scaleOnly = true;
                    break;
                case CENTER_INSIDE:
                    downsampledIfNeeded = requestBuilder.clone().optionalTransform(DownsampleStrategy.b, new CenterInsideTransform());
                    ((RequestOptionsBase) downsampledIfNeeded).scaleOnly = true;
                    break;
                // Center-crop is the only case here that is not marked scale-only.
                case CENTER_CROP:
                    downsampledIfNeeded = requestBuilder.clone().optionalTransform(DownsampleStrategy.c, new CenterCropTransform());
                    break;
                default:
                    downsampledIfNeeded = requestBuilder;
                    break;
            }
        } else {
            downsampledIfNeeded = requestBuilder;
        }
        GlideContext glideContext = requestBuilder.y0;
        Class<?> cls = requestBuilder.x0;
        Objects.requireNonNull(glideContext.c);
        ImageTarget target;
        // A Bitmap class gets a bitmap target and any Drawable subclass a drawable target. Any
        // other class throws.
        if (Bitmap.class.equals(cls)) {
            target = new BitmapViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(cls)) {
            target = new DrawableViewTarget(view);
        } else {
            throw new IllegalArgumentException("Unhandled class: " + cls + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
        // The original builder runs the request, and the possibly transformed clone supplies its
        // options.
        requestBuilder.into(target, null, (RequestOptionsBase) downsampledIfNeeded, CallbackExecutors.MAIN_THREAD);
    }

    @Override
    public void cancelRequest(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RequestManager withViewIfNeeded = Glide.with(view);
        Objects.requireNonNull(withViewIfNeeded);
        withViewIfNeeded.clear(new RequestManager.ClearTarget(view));
    }

    @Override
    public void loadCachedFile(View view, String url, Function1<? super kotlin.Result<? extends Uri>, Unit> onLoad) {
        Intrinsics.checkNotNullParameter(url, "url");
        RequestManager withViewIfNeeded = Glide.with(view);
        Objects.requireNonNull(withViewIfNeeded);
        RequestBuilder request = withViewIfNeeded.as(File.class).apply(RequestManager.g0).load(new ImageUrl(url)).x(new FileUriCallback(onLoad));
        // Requests MIN_VALUE for both dimensions and passes the same object in both target
        // positions.
        BlockingRequestTarget sizeTarget = new BlockingRequestTarget<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Delivers on CallbackExecutors.DIRECT instead of MAIN_THREAD, unlike the other loads.
        request.into(sizeTarget, sizeTarget, request, CallbackExecutors.DIRECT);
    }
}
