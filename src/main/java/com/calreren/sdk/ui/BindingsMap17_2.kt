/*
 * Copies the switch box's enabled flag onto the button view each time the enabled attribute
 * changes.
 */
package com.calreren.sdk.ui

import app.core.SwitchBox
import app.layout.ButtonView

internal object BindingsMap17_2 : Function2<ButtonView, SwitchBox, Unit> {
    override fun invoke(view: ButtonView, linkedBox: SwitchBox) {
        view.setEnabled(linkedBox.isEnabled)
    }
}
