/*
 * Passes the box's scrollX and scrollY to the view as its position, as floats.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import app.layout.BaseBoxProperties
import app.layout.PositionedBoxView

object PositionBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        // Only a PositionedBoxView takes a position; other views get no call and stay as they are.
        if (bind is PositionedBoxView) {
            bind.setPosition(
                linkedBox.scrollX.value.toFloat(),
                linkedBox.scrollY.value.toFloat()
            )
        }
    }
}
