/*
 * Copies a slider box's isEnabled flag onto the slider view each time the binding runs.
 */
package com.calreren.sdk.ui

import app.layout.SliderView
import com.calreren.sdk.box.JGOSliderBox

object SliderEnabledBinding : (SliderView, JGOSliderBox) -> Unit {

    override fun invoke(bind: SliderView, linkedBox: JGOSliderBox) {
        bind.setEnabled(linkedBox.isEnabled)
    }
}
