/*
 * Gives a scrolling box's positioned view a size equal to the largest extent of the box's children
 * on each axis.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOReplicatorBox
import app.layout.BaseBoxProperties
import app.layout.PositionedBoxView

object ScrollSizeBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        // All three must hold. A replicator box that is also a flex box is left unsized even when
        // it scrolls.
        if (bind is PositionedBoxView
            && linkedBox.scrollDirection != JGOBox.ScrollDirection.NONE
            && !(linkedBox is JGOReplicatorBox && linkedBox.isFlexBox)
        ) {
            bind.setSize(
                linkedBox.maxChildExtentX.value.toFloat(),
                linkedBox.maxChildExtentY.value.toFloat()
            )
        }
    }
}
