/*
 * Glide listener for a download-only request. It reports either the cached file as a file URI or
 * the Glide failure to a caller's callback, wrapped as a kotlin.Result. Both methods return true,
 * which consumes the event, so this listener is where every outcome is delivered.
 */
package app.imaging2;

import android.net.Uri;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class FileUriCallback implements RequestListener {
    public final Function1<kotlin.Result<? extends Uri>, Unit> onResult;

    public FileUriCallback(Function1<? super kotlin.Result<? extends Uri>, Unit> onLoad) {
        this.onResult = (Function1<kotlin.Result<? extends Uri>, Unit>) (Function1) onLoad;
    }

    @Override
    public boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        File file = (File) obj;
        Intrinsics.checkNotNullParameter(file, "resource");
        // toURI yields a file: URI of the absolute path, for example /cache/a becomes
        // file:/cache/a, and Uri.parse turns that text into an Android Uri.
        this.onResult.invoke(boxResult(Uri.parse(file.toURI().toString())));
        return true;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean isFirstResource) {
        // createFailure wraps the GlideException, which may be null, as the failure value inside
        // the boxed Result.
        this.onResult.invoke(boxResult(ResultKt.createFailure(glideException)));
        return true;
    }

    /**
     * Wraps a success value, or a failure made by ResultKt.createFailure, in a boxed kotlin.Result;
     * Result's box-impl cannot be named from Java, so it is reached reflectively.
     */
    @SuppressWarnings("unchecked")
    private static kotlin.Result<? extends Uri> boxResult(Object value) {
        try {
            return (kotlin.Result<? extends Uri>) kotlin.Result.class.getMethod("box-impl", Object.class).invoke(null, value);
        } catch (ReflectiveOperationException e) {
            // A reflection failure is rethrown unchecked on whichever thread Glide used for this
            // callback.
            throw new IllegalStateException(e);
        }
    }
}
