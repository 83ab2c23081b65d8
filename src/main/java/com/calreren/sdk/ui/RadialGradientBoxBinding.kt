/*
 * Turns a radial gradient box into radial gradient parameters and applies them to a gradient view.
 */
package com.calreren.sdk.ui

import app.core.DpOffset as Position
import app.layout.GradientBox
import app.layout.RadialGradientParameters
import com.calreren.sdk.box.RadialGradientBox
import com.calreren.sdk.parsers.JGOExpressionContext

/**
 * Resolves colors with the empty expression context, applying each opacity as alpha; start
 * coordinates and radius become Floats, the start point a DpOffset.
 */
internal val RadialGradientBoxBinding: GradientBox.(RadialGradientBox) -> Unit = { linkedBox ->
    val context = JGOExpressionContext.EMPTY
    val start = linkedBox.getStartColorValue(context).withAlpha(linkedBox.startOpacity.value)
    val end = linkedBox.getEndColorValue(context).withAlpha(linkedBox.endOpacity.value)
    val startX = linkedBox.startX.value.toFloat()
    val startY = linkedBox.startY.value.toFloat()
    val startPosition = Position(startX, startY)
    val radius = linkedBox.radius.value.toFloat()
    setRadialGradient(RadialGradientParameters(start, end, startPosition, radius))
}
