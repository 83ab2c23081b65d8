/*
 * Keeps a switch button view in step with its SwitchBox. A change to any of the four color keys
 * rebuilds the whole style through BindingsMap17_1. The current value sets the checked state, and
 * the enabled key goes through BindingsMap17_2.
 */
package com.calreren.sdk.ui

import app.core.SwitchBox
import app.layout.ButtonView
import com.calreren.sdk.box.params.JGONodeAttributeKey

internal object BindingsMap17 : Function1<JGOViewBindings.BindingScope<SwitchBox, ButtonView>, Unit> {
    override fun invoke(p1: JGOViewBindings.BindingScope<SwitchBox, ButtonView>) {
        p1.on(JGONodeAttributeKey.SWITCHBOX_ON_THUMB_COLOR, JGONodeAttributeKey.SWITCHBOX_OFF_THUMB_COLOR, JGONodeAttributeKey.SWITCHBOX_ON_TRACK_COLOR, JGONodeAttributeKey.SWITCHBOX_OFF_TRACK_COLOR) { view, linkedBox ->
            BindingsMap17_1(view, linkedBox)
        }
        // The switch is shown on while the box's value is "true".
        p1.on(JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE) { view, linkedBox ->
            view.setChecked(linkedBox.currentValueText().toBoolean())
        }
        p1.on(JGONodeAttributeKey.FORMFIELDBOX_ENABLED) {
            view, linkedBox -> BindingsMap17_2(view, linkedBox)
        }
    }
}
