/*
 * Rebuilds a gradient view's gradient from the linked box, wrapped whole in GradientParameters.
 */
package com.calreren.sdk.ui

import app.layout.GradientParameters
import app.layout.GradientView
import com.calreren.sdk.box.JGOGradientBox

internal val GradientBoxBinding: GradientView.(JGOGradientBox) -> Unit = { linkedBox ->
    setGradient(GradientParameters(linkedBox))
}
