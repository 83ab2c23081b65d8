/*
 * Turns an image box's position, size and repeat attributes into an image style for ImageView2
 * views, and leaves other view types untouched. Strings are mapped to enum values, with TOP_LEFT
 * and NONE as the defaults. Pixel scaling is switched on when the box's width or height is
 * proportional.
 */
package com.calreren.sdk.ui

import app.box.PositionSize
import app.layout.BaseBoxProperties
import app.layout.ImageView2
import com.calreren.sdk.box.JGOImageBox
import com.calreren.sdk.box.JGOImageSize

internal object BindingsMap4_1 : Function2<BaseBoxProperties, JGOImageBox, Unit> {
    override fun invoke(view: BaseBoxProperties, linkedBox: JGOImageBox) {
        if (view is ImageView2) {
            val positionStr = linkedBox.imagePosition.value
            val position = if (positionStr.isNullOrEmpty()) {
                JGOImageBox.ImagePosition.TOP_LEFT
            } else {
                // A non-empty position string that is missing from sPositionMappings also falls
                // back to TOP_LEFT.
                JGOImageBox.ImagePosition.sPositionMappings[positionStr]
                    ?: JGOImageBox.ImagePosition.TOP_LEFT
            }
            val size = JGOImageSize.Companion.fromString(linkedBox.imageSize.value)

            val repeatStr: String? = linkedBox.imageRepeat.value
            // Repeat matching ignores case, so "Repeat-X" gives REPEAT_X. Any other value, such as
            // "no-repeat", ends in NONE.
            val repeat = if (repeatStr.isNullOrEmpty()) {
                JGOImageBox.ImageRepeat.NONE
            } else if (repeatStr.equals("repeat-x", ignoreCase = true)) {
                JGOImageBox.ImageRepeat.REPEAT_X
            } else if (repeatStr.equals("repeat-y", ignoreCase = true)) {
                JGOImageBox.ImageRepeat.REPEAT_Y
            } else if (repeatStr.equals("repeat", ignoreCase = true)) {
                JGOImageBox.ImageRepeat.REPEAT
            } else {
                JGOImageBox.ImageRepeat.NONE
            }

            // Scale when either the width or the height is proportional
            val scalePixels = linkedBox.bounds.width.valueProvider?.type is PositionSize.Proportional ||
                    linkedBox.bounds.height.valueProvider?.type is PositionSize.Proportional
            view.setImageStyle(
                position,
                size,
                repeat,
                scalePixels
            )
        }
    }
}
