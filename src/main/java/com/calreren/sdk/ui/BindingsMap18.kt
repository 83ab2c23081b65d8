/*
 * Binds a loading box's foreground color attribute to its colorable view, and leaves resolving the
 * color and its fallback to BindingsMap18_1.
 */
package com.calreren.sdk.ui

import app.core.LoadingBox
import app.layout.ColorableBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object BindingsMap18 : Function1<JGOViewBindings.BindingScope<LoadingBox, ColorableBox>, Unit> {
    override fun invoke(p1: JGOViewBindings.BindingScope<LoadingBox, ColorableBox>) {
        p1.on(JGONodeAttributeKey.BOX_FG_COLOR) { view, linkedBox ->
            BindingsMap18_1(view, linkedBox)
        }
    }
}
