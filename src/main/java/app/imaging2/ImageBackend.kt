package app.imaging2

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.core.SizeCache
import app.textfield.ImageBoxView2

/**
 * Loads images for the image views: the original size of an image, a bitmap, an image straight
 * into a view, or the cached file of a download.
 */
interface ImageBackend {
    suspend fun loadImageSize(url: String?, normalPriority: Boolean = true): SizeCache.Size2?

    fun loadBitmap(
        view: ImageBoxView2?,
        url: String,
        size: Pair<Int, Int>?,
        onLoad: (Result<Bitmap>) -> Unit
    )

    fun loadIntoView(
        view: ImageBoxView2,
        url: String,
        size: Pair<Int, Int>?
    )

    fun cancelRequest(view: View)

    fun loadCachedFile(
        view: View?,
        url: String,
        onLoad: (Result<Uri>) -> Unit
    )
}
