/*
 * Passes eight annulus attribute keys, including the shared box colour, to scope.on with one
 * handler that builds AnnulusParameters from the whole linked box and passes them to setAnnulus.
 */
package com.calreren.sdk.ui

import app.core.AnnulusBox
import app.layout.AnnulusParameters
import app.layout.ShapeBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Binds the annulus attributes of a linked box to its view.
 */
internal object AnnulusBinding : (JGOViewBindings.BindingScope<AnnulusBox, ShapeBox>) -> Unit {
    override fun invoke(scope: JGOViewBindings.BindingScope<AnnulusBox, ShapeBox>) {
        // Each key listed here triggers the same full rebuild, so a new annulus attribute needs
        // its key added here.
        scope.on(
            JGONodeAttributeKey.ANNULUSBOX_ANIMATE_CHANGES,
            JGONodeAttributeKey.ANNULUSBOX_ARC,
            JGONodeAttributeKey.BOX_COLOR,
            JGONodeAttributeKey.ANNULUSBOX_END_CAP_ROUNDING,
            JGONodeAttributeKey.ANNULUSBOX_RADIUS,
            JGONodeAttributeKey.ANNULUSBOX_START_ANGLE,
            JGONodeAttributeKey.ANNULUSBOX_START_CAP_ROUNDING,
            JGONodeAttributeKey.ANNULUSBOX_THICKNESS,
        ) { linkedBox ->
            setAnnulus(AnnulusParameters(linkedBox))
        }
    }
}
