/*
 * Registers one handler over the seven radial-gradient keys, so changing any color, opacity, start
 * coordinate or radius recomputes and reapplies the whole radial gradient.
 */
package com.calreren.sdk.ui

import app.layout.GradientBox
import com.calreren.sdk.box.RadialGradientBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal val RadialGradientBoxBindings: JGOViewBindings.BindingScope<RadialGradientBox, GradientBox>.() -> Unit = {
    on(
        JGONodeAttributeKey.GRADIENTBOX_START_COLOR,
        JGONodeAttributeKey.GRADIENTBOX_END_COLOR,
        JGONodeAttributeKey.GRADIENTBOX_START_OPACITY,
        JGONodeAttributeKey.GRADIENTBOX_END_OPACITY,
        JGONodeAttributeKey.GRADIENTBOX_START_X,
        JGONodeAttributeKey.GRADIENTBOX_START_Y,
        JGONodeAttributeKey.GRADIENTBOX_RADIUS,
    ) {
        // Here this is the GradientBox, it the RadialGradientBox.
        RadialGradientBoxBinding(this, it)
    }
}
