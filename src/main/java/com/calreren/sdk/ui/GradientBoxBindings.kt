/*
 * Registers one handler for the five linear-gradient attribute keys, so a change to any of angle,
 * colors or opacities reapplies the whole gradient.
 */
package com.calreren.sdk.ui

import app.layout.GradientView
import com.calreren.sdk.box.JGOGradientBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal val GradientBoxBindings: JGOViewBindings.BindingScope<JGOGradientBox, GradientView>.() -> Unit = {
    on(
        JGONodeAttributeKey.GRADIENTBOX_ANGLE,
        JGONodeAttributeKey.GRADIENTBOX_START_COLOR,
        JGONodeAttributeKey.GRADIENTBOX_END_COLOR,
        JGONodeAttributeKey.GRADIENTBOX_START_OPACITY,
        JGONodeAttributeKey.GRADIENTBOX_END_OPACITY,
    ) {
        GradientBoxBinding(this, it)
    }
}
