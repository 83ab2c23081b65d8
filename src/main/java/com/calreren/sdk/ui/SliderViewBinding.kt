/*
 * Builds one slider style from a slider box's attributes and hands it to the view in a single
 * setStyle call, so every style attribute is reapplied together. Thumb radius and track height
 * become floats, the value range is fixed at 0 to 1, and each color that fails to parse becomes
 * transparent.
 */
package com.calreren.sdk.ui

import app.layout.SliderView
import app.util.HexColor
import com.calreren.sdk.box.JGOSliderBox

internal object SliderViewBinding :
    (SliderView, JGOSliderBox) -> Unit {

    override fun invoke(bind: SliderView, linkedBox: JGOSliderBox) {
        bind.setStyle(
            JGOSliderBox.Style(
                linkedBox.thumbRadius.value.toFloat(),
                linkedBox.trackHeight.value.toFloat(),
                HexColor.parseOrNull(linkedBox.thumbColor.value)
                    ?: HexColor.TRANSPARENT,
                HexColor.parseOrNull(
                    linkedBox.minTrackColor.value,
                ) ?: HexColor.TRANSPARENT,
                HexColor.parseOrNull(
                    linkedBox.maxTrackColor.value,
                ) ?: HexColor.TRANSPARENT,
                0f,
                1f,
                // Non-positive step counts mean a continuous slider.
                linkedBox.steps.value.toInt().takeIf { it > 0 } ?: 0,
                if (linkedBox.orientation.value.equals("vertical", ignoreCase = true)) {
                    // Orientation compares ignoring case, so "Vertical" is vertical and any other
                    // value gives horizontal.
                    JGOSliderBox.Orientation.VERTICAL
                } else {
                    JGOSliderBox.Orientation.HORIZONTAL
                },
            ),
        )
    }
}
