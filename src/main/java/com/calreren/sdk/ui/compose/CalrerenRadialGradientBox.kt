package com.calreren.sdk.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalDensity
import app.layout.GradientBoxContainer
import app.layout.RadialGradientParameters

@Composable
fun CalrerenRadialGradientBox(viewModel: GradientBoxContainer) {
    val state = rememberViewState(viewModel)

    if (!state.isVisible) return
    // A null value draws nothing, the same as being invisible.
    val gradientParams = state.state.value ?: return
    // A box sized by its parent has a radius of 0 until it is laid out, which no radial brush takes:
    // it is laid out without one (the radius it then resolves recomposes it with its brush).
    if (gradientParams.radius == 0f) return Box(modifier = state.commonModifier())
    // Centre and radius are multiplied by the density, so a radius of 100 at density 2.5 becomes
    // 250 pixels.
    val density = LocalDensity.current
    Box(
        modifier = state.commonModifier()
            .background(
                brush = Brush.radialGradient(
                    0f to gradientParams.startColor.toColor(),
                    1f to gradientParams.endColor.toColor(),
                    center = Offset(
                        x = gradientParams.start.x * density.density,
                        y = gradientParams.start.y * density.density
                    ),
                    radius = gradientParams.radius * density.density
                )
            )
    )
}
