/*
 * Renders a Material slider over the range 0 to 1, but only when the view state is visible and
 * carries a slider style. The thumb position lives in local remembered state that starts at 0.
 * Each drag writes it there and to the model through setValue, and nothing here reads it back from
 * the model. Vertical orientation is produced by laying out the horizontal slider with swapped
 * size and rotating it.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import app.layout.SliderContainerView
import com.calreren.sdk.box.JGOSliderBox

@Composable
fun CalrerenSliderBox(viewModel: SliderContainerView) {
    val state = rememberViewState(viewModel)
    var value by remember { mutableStateOf(0f) }
    if (state.isVisible) {
        val style = state.sliderStyle.value as JGOSliderBox.Style?

        if (style != null) {
            BoxWithConstraints(modifier = state.commonModifier()) {
                // For a box 100 px wide and 300 px tall, the vertical slider is laid out 300 by
                // 100 and turned counterclockwise, so its minimum end sits at the bottom. Rotation
                // leaves the layout size unchanged, hence the centering.
                val modifier = when (style.orientation) {
                    // A vertical slider is a horizontal one with swapped dimensions, rotated by -90 degrees
                    JGOSliderBox.Orientation.VERTICAL ->
                        with(LocalDensity.current) {
                            Modifier
                                .width(constraints.maxHeight.toDp())
                                .height(constraints.maxWidth.toDp())
                        }
                            .graphicsLayer(rotationZ = -90f)
                            .align(Alignment.Center)
                    JGOSliderBox.Orientation.HORIZONTAL -> Modifier
                }
                // steps counts the stops strictly between the ends: 3 allows 0, 0.25, 0.5, 0.75
                // and 1, while 0 keeps the slider continuous.
                Slider(
                    value = value,
                    onValueChange = {
                        value = it
                        viewModel.setValue(it)
                    },
                    modifier = modifier,
                    enabled = state.enabled.value as Boolean,
                    valueRange = 0f..1f,
                    colors = SliderDefaults.colors(
                        thumbColor = style.thumbColor.toColor(),
                        activeTrackColor = style.minTrackColor.toColor(),
                        inactiveTrackColor = style.maxTrackColor.toColor()
                    ),
                    steps = style.steps
                )
            }
        }
    }
}
