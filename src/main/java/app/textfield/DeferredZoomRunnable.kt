package app.textfield

import com.calreren.sdk.android.ui.view.JGOZoomableImageView

/**
 * A zoom asked for before the image was ready, run again once the view has laid out.
 */
class DeferredZoomRunnable(
    private val view: JGOZoomableImageView,
    private val x: Float,
    private val y: Float,
    private val scale: Float,
) : Runnable {
    override fun run() {
        view.zoomAt(x, y, scale)
    }
}
