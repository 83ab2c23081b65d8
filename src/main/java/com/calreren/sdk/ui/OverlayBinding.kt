/*
 * Gives pressable or scrollable views an overlay colour, using black when the box's colour does
 * not parse.
 */
package com.calreren.sdk.ui

import com.calreren.sdk.box.JGOBox
import app.layout.BaseBoxProperties
import app.util.HexColor

object OverlayBinding : (BaseBoxProperties, JGOBox) -> Unit {
    override operator fun invoke(bind: BaseBoxProperties, linkedBox: JGOBox) {
        // Boxes that are neither pressable nor scrolling skip the call, so any overlay set earlier
        // stays in place.
        if (linkedBox.isPressableEnabled || linkedBox.scrollDirection != JGOBox.ScrollDirection.NONE) {
            bind.setOverlayColor(
                linkedBox.overlayColor.value.let { HexColor.parseOrNull(it) } ?: HexColor.BLACK
            )
        }
    }
}
