package com.calreren.sdk.android.ui.view

import com.calreren.sdk.box.JGOImageSize
import app.core.SizeCache
import kotlin.math.roundToInt
import app.textfield.ImageBoxView2 as ImageBoxView

/**
 * Receives the original size of the image, notifies the listener and loads
 * the image into the [ImageBoxView] scaled to the display density.
 */
internal class ImageSizeCallback(
    private val imageBox: ImageBoxView,
    private val imageSource: String
) : (Int, Int) -> Unit {
    /**
     * The listener always receives the original, unscaled size before any load starts.
     */
    override operator fun invoke(width: Int, height: Int) {
        // Notify the listener of the original image size
        imageBox.listener?.setNaturalSize(width, height)

        // Drop any pending request for this view before starting a new one
        imageBox.imageLoader.cancelRequest(imageBox)

        if (imageBox.isRepeating) {
            // Example: density 3 and a scale factor of 2 give 1.5, so a 100x40 image loads at
            // 150x60.
            val repeatingSize = imageBox.resources.displayMetrics.density /
                ImageBoxView.Companion.parseScaleFactor(imageSource)

            val loadSize = Pair(
                (width * repeatingSize).roundToInt(),
                (height * repeatingSize).roundToInt()
            )
            imageBox.imageLoader.loadBitmap(imageBox, imageSource, loadSize) { result ->
                result.onSuccess { bitmap ->
                    imageBox.applyBitmap(bitmap)
                }
            }
        } else {
            // Only NATURAL sizing loads at a density-scaled pixel size. Other modes pass null and
            // cache the laid-out width and height instead.
            val loadSize = if (imageBox.sizeMode == JGOImageSize.NATURAL) {
                val loadScale = imageBox.resources.displayMetrics.density /
                    ImageBoxView.Companion.parseScaleFactor(imageSource)
                val loadWidth = (width * loadScale).roundToInt()
                val loadHeight = (height * loadScale).roundToInt()

                Pair(loadWidth, loadHeight)
            } else {
                // ImageSize is not NATURAL, so keep the laid-out size instead
                imageBox.cachedSize = SizeCache.Size2(imageBox.layoutParams.width, imageBox.layoutParams.height)

                null
            }

            imageBox.imageLoader.loadIntoView(imageBox, imageSource, loadSize)
        }
    }
}
