/*
 * Listens to a Glide request that decodes BitmapFactory.Options and resumes a suspended coroutine
 * with the Glide failure when the load fails. A successful load is left to the request's target,
 * which resumes the same continuation with the size.
 */
package app.imaging2;

import android.graphics.BitmapFactory;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import app.core.SizeCache;

import kotlin.ResultKt;

import com.bumptech.glide.request.RequestListener;

import kotlinx.coroutines.CancellableContinuation;

import com.bumptech.glide.request.target.Target;

public final class BitmapDecodeCallback implements RequestListener {
    public final CancellableContinuation<SizeCache.Size2> continuation;

    public BitmapDecodeCallback(CancellableContinuation<? super SizeCache.Size2> continuation) {
        this.continuation = (CancellableContinuation<SizeCache.Size2>) continuation;
    }

    @Override
    public boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        BitmapFactory.Options options = (BitmapFactory.Options) obj;
        // Returning false lets Glide go on to hand the options to the target, which does the
        // resuming.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean isFirstResource) {

        this.continuation.resumeWith(ResultKt.createFailure(glideException));
        // Returning true tells Glide the failure is handled, so the target's own onLoadFailed is
        // not called.
        return true;
    }
}
