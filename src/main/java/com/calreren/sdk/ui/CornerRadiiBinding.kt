/*
 * Copies the box's four rounded-corner radii onto the view as a single CornerRadii value, each
 * converted to float.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import app.box.CornerRadii
import app.layout.BaseBoxProperties

internal object CornerRadiiBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        bind.setCornerRadii(linkedBox.roundedCorners.run {
            // The corners are passed clockwise from top-left: topLeft, topRight, bottomRight,
            // bottomLeft.
            CornerRadii(
                topLeft.value.toFloat(), topRight.value.toFloat(),
                bottomRight.value.toFloat(), bottomLeft.value.toFloat()
            )
        })
    }
}
