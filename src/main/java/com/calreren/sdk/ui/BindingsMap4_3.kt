/*
 * Applies a zoomable image box's pan offsets and zoom to an ImageBox view through setTint, but
 * only once the box reports restored. Boxes that are not a ZoomableImageBox, and views that are
 * not an ImageBox, are skipped.
 */
package com.calreren.sdk.ui

import app.core.ZoomableImageBox
import app.layout.BaseBoxProperties
import app.layout.ImageBox
import com.calreren.sdk.box.JGOImageBox

internal object BindingsMap4_3 : Function2<BaseBoxProperties, JGOImageBox, Unit> {
    override fun invoke(view: BaseBoxProperties, linkedBox: JGOImageBox) {
        (linkedBox as? ZoomableImageBox)?.let { zoomableBox ->
            if (zoomableBox.restored && view is ImageBox) {
                view.setTint(
                    zoomableBox.panX.value as Float,
                    zoomableBox.panY.value as Float,
                    zoomableBox.zoom.value as Float
                )
            }
        }
    }
}
