package app.imaging2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import kotlin.Pair;
import kotlin.Result;

import app.textfield.ImageBoxView2;

import app.core.SizeCache;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Callbacks receive a Result, so load failures arrive as values rather than as thrown exceptions.
 */
public interface ImageBackend {
    /**
     * Passing false for normalPriority asks for a lower-priority load in the Glide backend.
     */
    Object loadImageSize(String str, boolean normalPriority, Continuation<? super SizeCache.Size2> continuation);

    void loadBitmap(
        ImageBoxView2 view,
        String str,
        Pair<Integer, Integer> pair,
        Function1<? super Result<Bitmap>, Unit> onLoad
    );

    void loadIntoView(
        ImageBoxView2 view,
        String str,
        Pair<Integer, Integer> pair
    );

    void cancelRequest(View view);

    void loadCachedFile(
        View view,
        String str,
        Function1<? super Result<? extends Uri>, Unit> onLoad
    );
}
