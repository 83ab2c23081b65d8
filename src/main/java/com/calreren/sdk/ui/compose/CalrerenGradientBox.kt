package com.calreren.sdk.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.layout.GradientContainerView

/**
 * Draws a two-colour linear gradient over the common modifier's bounds. Nothing is drawn while
 * hidden or until properties arrive.
 */
@Composable
fun CalrerenGradientBox(viewModel: GradientContainerView) {
    val state = rememberViewState(viewModel)
    if (state.isVisible) {
        val props = state.state.value
        if (props != null) {
            // The start colour sits at the start offset and the end colour at the end offset. The
            // gradientAngle pairs are passed unchanged as pixel coordinates.
            Box(
                modifier = state.commonModifier()
                    .background(
                        brush = Brush.linearGradient(
                            colorStops = *arrayOf(
                                0f to props.startColor.toColor(),
                                1f to props.endColor.toColor()
                            ),
                            start = Offset(
                                props.gradientAngle.start.first,
                                props.gradientAngle.start.second
                            ),
                            end = Offset(
                                props.gradientAngle.end.first,
                                props.gradientAngle.end.second
                            )
                        )
                    )
            )
        }
    }
}
