/*
 * Receives the BitmapFactory.Options that Glide decoded for an image and resumes a suspended
 * coroutine with the image's width and height as a SizeCache.Size2.
 */
package app.imaging2;

import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import app.core.SizeCache;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public final class BitmapSizeTarget extends CustomTarget {
    public final CancellableContinuation<SizeCache.Size2> continuation;

    public BitmapSizeTarget(CancellableContinuation<? super SizeCache.Size2> continuation) {
        // Integer.MIN_VALUE on both sides is Glide's original-size marker, so the image is
        // measured at its own size and not downsampled.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.continuation = (CancellableContinuation<SizeCache.Size2>) continuation;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        BitmapFactory.Options options = (BitmapFactory.Options) obj;
        Intrinsics.checkNotNullParameter(options, "resource");
        // Failures never reach this target, because BitmapDecodeCallback consumes them.
        this.continuation.resumeWith(new SizeCache.Size2(options.outWidth, options.outHeight));
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
