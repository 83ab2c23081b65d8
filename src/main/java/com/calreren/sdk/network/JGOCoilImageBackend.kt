/*
 * Loads images through a single Coil ImageLoader, whose network calls go through OkHttp with a 250
 * MiB HTTP cache in the app cache directory. Each public method builds a new ImageRequest from the
 * Application context and enqueues it. A small private adapter then reports the outcome: one
 * Target resumes a coroutine with the image's intrinsic size, another passes a Bitmap to a
 * callback, an ImageViewTarget updates the view's matrix before showing the image, and a Listener
 * turns a finished download into a file URI for OkHttp's cached body file. isCached and that
 * listener find cached files by the same naming.
 */
package com.calreren.sdk.network

import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import coil.ImageLoader
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult
import coil.target.ImageViewTarget
import coil.target.Target
import coil.util.CoilUtils
import app.core.SizeCache
import coil.decode.GifDecoder
import app.imaging2.ImageBackend
import java.io.File
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Cache
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import app.textfield.ImageBoxView2

class JGOCoilImageBackend(
    val application: Application
) : ImageBackend {

    /**
     * The size is 250 * 1024 * 1024 = 262,144,000 bytes. isCached and CacheUriListener read this
     * object's directory, so they look up responses stored by the client built below.
     */
    val cache = Cache(
        File(application.cacheDir, "image_cache"), 250L * 1024 * 1024
    )
    val imageLoader: ImageLoader
    init {
        val builder = ImageLoader.Builder(
            application
        )
        // Coil fetches over the network with the OkHttp client built here. Attaching the cache
        // field makes HTTP responses land in image_cache, where a lookup by Cache.key(url) + ".1"
        // finds them.
        builder.callFactory {
            OkHttpClient.Builder().cache(cache).build()
        }
        // That OkHttp cache is the only disk cache: Coil's own would share its directory and journal.
        builder.diskCache(null as coil.disk.DiskCache?)
        // ImageDecoder-based decoding on API 28 and up, the older decoder below
        builder.components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }

        imageLoader = builder.build()
    }

    override suspend fun loadImageSize(
        source: String?,
        normalPriority: Boolean
    ): SizeCache.Size2? {
        // Suspends until the target reports. The same continuation serves as both the success and
        // the error path, so the call returns the decoded drawable's intrinsic size or throws the
        // RuntimeException from onError; it never resumes with null.
        return suspendCancellableCoroutine {
            val request = ImageRequest.Builder(
                application
            )
                .data(
                source
            )
            request.diskCachePolicy(
                CachePolicy.DISABLED
            )
            val disposable = request.target(
                SizeResumeTarget(it, it)
            ).build().let { imageRequest ->
                imageLoader.enqueue(imageRequest)
            }

            // Disposing on cancellation stops the enqueued request, so the target does not try to
            // resume a continuation that is already cancelled.
            it.invokeOnCancellation {
                disposable.dispose()
            }
        }
    }

    override fun loadBitmap(
        view: ImageBoxView2?,
        url: String,
        size: Pair<Int, Int>?,
        onLoadBlock: (Result<Bitmap>) -> Unit
    ) {
        val request = ImageRequest.Builder(
            application
        ).
        data(
            url
        )
        // A size of, for example, (200, 100) makes Coil decode toward a box 200 wide and 100 high;
        // with null, Coil chooses the size itself.
        if (size != null) {
            request.size(
                size.first,
                size.second
            )
        }

        // This is a plain Target, not a view target, so cancelRequest(view) cannot reach the
        // request; it runs on and reports through onLoadBlock.
        request.target(
            BitmapListener(
                onLoadBlock
            )
        ).build().also {
            imageLoader.enqueue(
                it
            )
        }
    }

    override fun loadIntoView(
        view: ImageBoxView2,
        url: String,
        size: Pair<Int, Int>?
    ) {
        val request = ImageRequest.Builder(
            application
        )
            .data(
            url
        )
        if (size != null) {
            request.size(
                size.first,
                size.second
            )
        }

        // ImageViewTarget takes an ImageView, so ImageBoxView2 must be one. Binding the request to
        // the view is what lets cancelRequest dispose it.
        request.target(
            object : ImageViewTarget(
                view
            ) {
                override fun onSuccess(
                    result: Drawable
                ) {
                    // The matrix is updated from the new drawable's intrinsic size before
                    // super.onSuccess installs the drawable.
                    view.updateMatrix(
                        result.intrinsicWidth,
                        result.intrinsicHeight
                    )
                    super.onSuccess(
                        result
                    )
                }
            }
        ).build().also {
            imageLoader.enqueue(
                it
            )
        }
    }

    override fun cancelRequest(
        view: View
    ) {
        // Disposes the request Coil has attached to this view, which covers loadIntoView requests;
        // requests from loadBitmap and loadCachedFile are not tied to a view.
        CoilUtils.dispose(
            view
        )
    }

    override fun loadCachedFile(
        view: View?,
        url: String,
        onLoadBlock: (Result<Uri>) -> Unit
    ) {
        val request = ImageRequest.Builder(
            application
        ).data(
            url
        )
        // Fetched anew (not taken from the memory cache, which a preload of the same URL fills) and
        // written to the cache, so the listener finds the file there.
        request.diskCachePolicy(
            CachePolicy.WRITE_ONLY
        )
        request.memoryCachePolicy(
            CachePolicy.DISABLED
        )
        // onLoadBlock is passed as both the error and the success callback, so the caller gets one
        // Result per finished request and none if it is cancelled.
        request.listener(
            CacheUriListener(
                onLoadBlock,
                this,
                url,
                onLoadBlock
            )
        ).build().also {
            imageLoader.enqueue(
                it
            )
        }
    }

    fun isCached(
        url: String
    ): Boolean {
        // OkHttp stores each cached response as <key>.0 for the headers and <key>.1 for the body,
        // with the key being the MD5 hex of the URL; true here means a body file exists. toHttpUrl
        // throws IllegalArgumentException for a URL that is not http or https.
        val cacheFile = File(cache.directory, Cache.key(url.toHttpUrl()) + ".1")
        return cacheFile.exists()
    }

    private class CacheUriListener(
        private val errorCallback: (Result<Uri>) -> Unit,
        private val backend: JGOCoilImageBackend,
        private val url: String,
        private val callback: (Result<Uri>) -> Unit
    ) : ImageRequest.Listener {
        override fun onStart(request: ImageRequest) {}
        /**
         * Nothing is called on cancel, so a cancelled loadCachedFile leaves onLoadBlock uncalled.
         */
        override fun onCancel(request: ImageRequest) {}
        override fun onError(request: ImageRequest, result: ErrorResult) {
            errorCallback.invoke(
                Result.failure(
                    result.throwable
                )
            )
        }

        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
            // Uses the same file naming as isCached. If OkHttp did not store the response, the
            // body file is absent and a successful load is reported as a failure.
            val cacheFile = File(backend.cache.directory, Cache.key(url.toHttpUrl()) + ".1")
            if (cacheFile.exists()) {
                callback.invoke(
                    Result.success(Uri.parse(cacheFile.toURI().toString()))
                )
            } else {
                callback.invoke(
                    Result.failure(
                        RuntimeException("Could not locate file in cache")
                    )
                )
            }
        }
    }

    private class BitmapListener(

        private val listener: (Result<Bitmap>) -> Unit
    ) : Target {
        override fun onSuccess(result: Drawable) {
            // Only a BitmapDrawable reaches the listener as a success; other drawable types leave
            // onLoadBlock uncalled, and errors pass a failure.
            if (result is BitmapDrawable) {
                listener.invoke(
                    Result.success(
                        result.bitmap
                    )
                )
            }
        }

        override fun onStart(placeholder: Drawable?) {}

        /**
         * Target.onError receives only an error drawable, so the original throwable is not
         * available and a generic exception is reported instead.
         */
        override fun onError(error: Drawable?) {
            listener.invoke(
                Result.failure(
                    RuntimeException(
                        "ImageRequest.Target.onError()"
                    )
                )
            )
        }
    }

    private class SizeResumeTarget(
        private val successContinuation: CancellableContinuation<SizeCache.Size2?>,
        private val errorContinuation: CancellableContinuation<SizeCache.Size2?>
    ) : Target {
        /**
         * Drawable reports -1 for a missing intrinsic dimension, so a drawable without one yields
         * -1 in that dimension rather than a failure.
         */
        override fun onSuccess(result: Drawable) {
            successContinuation.resumeWith(
                Result.success(
                    SizeCache.Size2(
                        result.intrinsicWidth,
                        result.intrinsicHeight
                    )
                )
            )
        }

        override fun onStart(placeholder: Drawable?) {}

        /**
         * Resuming with a failure makes loadImageSize throw at its suspension point instead of
         * returning null.
         */
        override fun onError(error: Drawable?) {
            errorContinuation.resumeWith(
                Result.failure(
                    RuntimeException(
                        "ImageRequest.Target.onError()"
                    )
                )
            )
        }
    }
}
