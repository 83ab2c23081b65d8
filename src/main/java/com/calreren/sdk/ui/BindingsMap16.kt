package com.calreren.sdk.ui

import app.layout.SliderView
import com.calreren.sdk.box.JGOSliderBox
import com.calreren.sdk.box.params.JGONodeAttributeKey

/**
 * Binds the slider box attributes to the slider view. The enabled flag is bound on its own key,
 * apart from the slider's look.
 */
internal object BindingsMap16 : Function1<JGOViewBindings.BindingScope<JGOSliderBox, SliderView>, Unit> {
    override fun invoke(p1: JGOViewBindings.BindingScope<JGOSliderBox, SliderView>) {
        // All seven keys share this one block, so each of them rebuilds the whole slider style.
        p1.on(JGONodeAttributeKey.SLIDERBOX_THUMB_RADIUS, JGONodeAttributeKey.SLIDERBOX_TRACK_HEIGHT, JGONodeAttributeKey.SLIDERBOX_MIN_VALUE, JGONodeAttributeKey.SLIDERBOX_MAX_VALUE, JGONodeAttributeKey.SLIDERBOX_THUMB_COLOR, JGONodeAttributeKey.SLIDERBOX_MIN_TRACK_COLOR, JGONodeAttributeKey.SLIDERBOX_MAX_TRACK_COLOR) { view, linkedBox ->
            SliderViewBinding(view, linkedBox)
        }
        p1.on(JGONodeAttributeKey.FORMFIELDBOX_ENABLED) {
            view, linkedBox -> view.setEnabled(linkedBox.isEnabled)
        }
    }
}
