package app.textfield

import android.content.Context
import app.core.ShareTarget
import app.layout.DpConverter
import app.layout.ImageBox
import app.layout.ImageBoxContainer
import com.calreren.sdk.android.ui.view.JGOZoomableImageView

/**
 * View of a zoomable image box: the image source and the zoom (x, y, scale) the box asks for.
 */
class ZoomableImageLayout private constructor(view: JGOZoomableImageView, viewport: DpConverter, box: ImageBoxContainer) :
    BaseBoxView<ImageBoxContainer, JGOZoomableImageView>(box, view, view, viewport), ImageBox {

    constructor(context: Context, viewport: DpConverter, box: ImageBoxContainer) :
        this(JGOZoomableImageView(context, box, viewport), viewport, box)

    override fun setImage(p0: ShareTarget?) {
        view.setImageSource(p0)
    }

    override fun setTint(p0: Float, p1: Float, p2: Float) {
        view.zoomAt(p0, p1, p2)
    }
}
