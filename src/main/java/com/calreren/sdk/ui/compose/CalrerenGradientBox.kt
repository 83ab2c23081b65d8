/*
 * Paints a box with a two-color linear gradient built from the view model's current props, and
 * shows nothing while the view is invisible or has no props yet. Two private extension properties
 * turn the gradient's direction enum into start and end offsets. startColor always sits at the
 * start offset and endColor at the end offset.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import app.layout.GradientContainerView
import com.calreren.sdk.box.JGOGradientBox

@Composable
fun CalrerenGradientBox(viewModel: GradientContainerView) {
    val state = rememberViewState(viewModel)
    if (state.isVisible) {
        val props = state.state.value
        // With null props no Box is emitted at all, so the view takes no space until props arrive.
        if (props != null) {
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

/**
 * Brush.linearGradient replaces an infinite coordinate with the drawing area's width or height, so
 * these offsets follow the box size without measuring it. For a 100 by 200 box, (0, FAR) becomes
 * (0, 200).
 */
private const val FAR = Float.POSITIVE_INFINITY

/** Where the gradient starts, in pixels; FAR is the box's far edge on that axis. */
private val JGOGradientBox.Angle.start: Pair<Float, Float>
    get() = when (this) {
        // The when must cover every Angle value, so a new direction needs a branch here and in
        // end.
        JGOGradientBox.Angle.GRADIENT_ANGLE_UP -> 0f to FAR
        JGOGradientBox.Angle.GRADIENT_ANGLE_DOWN -> 0f to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_LEFT -> FAR to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_RIGHT -> 0f to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT -> 0f to FAR
        JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT -> FAR to FAR
        JGOGradientBox.Angle.GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT -> 0f to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT -> FAR to 0f
    }

/** Where the gradient ends, in pixels; FAR is the box's far edge on that axis. */
private val JGOGradientBox.Angle.end: Pair<Float, Float>
    get() = when (this) {
        // Each end is the edge or corner opposite start; for example, UP runs from (0, FAR) at the
        // bottom to (0, 0) at the top.
        JGOGradientBox.Angle.GRADIENT_ANGLE_UP -> 0f to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_DOWN -> 0f to FAR
        JGOGradientBox.Angle.GRADIENT_ANGLE_LEFT -> 0f to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_RIGHT -> FAR to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMLEFT_TOPRIGHT -> FAR to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_BOTTOMRIGHT_TOP_LEFT -> 0f to 0f
        JGOGradientBox.Angle.GRADIENT_ANGLE_TOPLEFT_BOTTOMRIGHT -> FAR to FAR
        JGOGradientBox.Angle.GRADIENT_ANGLE_TOPRIGHT_BOTTOMLEFT -> 0f to FAR
    }
