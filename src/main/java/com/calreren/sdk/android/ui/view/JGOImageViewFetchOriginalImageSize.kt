package com.calreren.sdk.android.ui.view

import app.bridge.SdkDelegate
import java.util.concurrent.CancellationException
import app.textfield.ImageBoxView2 as ImageBoxView

/**
 * Fetch the original size of the image in the background and calls the given callback
 * with it on success.
 */
internal suspend fun ImageBoxView.fetchOriginalImageSize(
    imageSource: String,
    onSuccess: ((width: Int, height: Int) -> Unit),
) {
    val size = try {
        SdkDelegate.instance!!.imageBackend.loadImageSize(imageSource, true)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels; other errors are only logged,
        // and the callback is skipped.
        throw e
    } catch (e: Throwable) {
        SdkDelegate.instance!!.component.logger.error(ImageBoxView.TAG, e) { "Error calling getBitmapFromUrl($imageSource)" }
        return
    } finally {
        // Cleared on every exit path, including cancellation and failure.
        loadJob = null
    }
    if (size != null) onSuccess(size.width, size.height)
}
