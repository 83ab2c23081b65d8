/*
 * Shows a zoomable image for a ShareTarget and keeps a view model told about taps, the image size,
 * and the current image origin and scale in dp. setImageSource hands the target's path to the
 * image backend, and the resulting uri is set on the UI thread. The library then calls back:
 * onImageLoaded reports the size, and onReady and every scale or center change report the origin
 * and scale. zoomAt works the other way, turning dp values from the view model into a scale and
 * center, and waits when the view is not yet ready.
 */
package com.calreren.sdk.android.ui.view

import android.content.Context
import android.graphics.PointF
import android.view.GestureDetector
import android.view.MotionEvent
import app.bridge.SdkDelegate
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.core.ShareTarget
import app.imaging2.ImageBackend
import app.layout.DpConverter
import app.layout.ImageBoxContainer
import app.textfield.DeferredZoomRunnable
import app.textfield.GestureTouchListener

class JGOZoomableImageView(
    context: Context,
    viewModel: ImageBoxContainer,
    private val coordinateMapper: DpConverter
) : SubsamplingScaleImageView(context) {
    /**
     * SdkDelegate.instance must already be set when the view is created.
     */
    private val imageLoader: ImageBackend = SdkDelegate.instance!!.imageBackend
    /**
     * The listeners read this property each time, so a view model assigned later receives every
     * later event.
     */
    var viewModel: ImageBoxContainer = viewModel

    init {
        val taps = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Only single taps that are not part of a double tap reach onTap.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                this@JGOZoomableImageView.viewModel.onTap()
                return true
            }
        })
        setOnTouchListener(GestureTouchListener(taps))

        setOnImageEventListener(object : SubsamplingScaleImageView.OnImageEventListener {
            override fun onImageLoaded() {
                when (appliedOrientation) {
                    // Width and height are swapped for quarter turns: a 4000×3000 source shown at
                    // 90° is reported as 3000×4000.
                    ORIENTATION_90, ORIENTATION_270 -> {
                        this@JGOZoomableImageView.viewModel.setImageSize(sHeight, sWidth)
                    }
                    else -> {
                        this@JGOZoomableImageView.viewModel.setImageSize(sWidth, sHeight)
                    }
                }
            }

            // Load errors are ignored; after a failed load, no size or position is reported.
            override fun onPreviewLoadError(e: Exception?) {}

            override fun onImageLoadError(e: Exception?) {}

            override fun onTileLoadError(e: Exception?) {}

            override fun onPreviewReleased() {}

            override fun onReady() {
                // sourceToViewCoord gives null until the view is ready, and then nothing is sent.
                // The scale goes through the same pxToDp conversion as the coordinates, matching
                // dpToPxFloat in zoomAt.
                val origin = sourceToViewCoord(0f, 0f) ?: return
                this@JGOZoomableImageView.viewModel.setImageTint(
                    coordinateMapper.pxToDp(origin.x),
                    coordinateMapper.pxToDp(origin.y),
                    coordinateMapper.pxToDp(scale)
                )
            }
        })
        setOnStateChangedListener(object :
            SubsamplingScaleImageView.OnStateChangedListener {
            fun notifyViewModel() {
                val origin = sourceToViewCoord(0f, 0f) ?: return
                this@JGOZoomableImageView.viewModel.setImageTint(
                    coordinateMapper.pxToDp(origin.x),
                    coordinateMapper.pxToDp(origin.y),
                    coordinateMapper.pxToDp(scale)
                )
            }

            override fun onScaleChanged(newScale: Float, origin: Int) {
                notifyViewModel()
            }

            override fun onCenterChanged(newCenter: PointF, origin: Int) {
                notifyViewModel()
            }
        })
    }

    fun zoomAt(x: Float, y: Float, scale: Float) {
        if (isReady) {
            val px = coordinateMapper.dpToPxFloat(scale)
            // Puts the source point that appears at the view's center when the image's top-left
            // sits at (x, y): with a 1000×800 view, x converting to 100 px, y to 0 px and a scale
            // of 2, the center is (200, 200). width / 2 is integer division, so an odd width is
            // rounded down.
            setScaleAndCenter(px, PointF((width / 2 - coordinateMapper.dpToPx(x)) / px, (height / 2 - coordinateMapper.dpToPx(y)) / px))
        } else {
            // Posts a DeferredZoomRunnable carrying the same arguments.
            post(DeferredZoomRunnable(this, x, y, scale))
        }
    }

    fun setImageSource(target: ShareTarget?) {
        // A null target or one that is not a Url only cancels the current request and leaves the
        // current image in place.
        imageLoader.cancelRequest(this)
        if (target is ShareTarget.Url) {
            // A successful load sets the image on the UI thread, and a failure only prints the
            // stack trace.
            imageLoader.loadCachedFile(this, target.path) { f ->
                f.onSuccess { uri ->
                    post { setImage(ImageSource.uri(uri)) }
                }
                f.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }
}
