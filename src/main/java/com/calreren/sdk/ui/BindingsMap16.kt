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
        // The view's range is 0 to 1 (SliderViewBinding): the value goes to it as a fraction of min..max, on a step.
        p1.on(JGONodeAttributeKey.FORMFIELDBOX_CURRENTVALUE, JGONodeAttributeKey.SLIDERBOX_MIN_VALUE, JGONodeAttributeKey.SLIDERBOX_MAX_VALUE) { view, linkedBox ->
            val min = linkedBox.minValue.value
            var fraction = (((linkedBox.currentValueText()?.toFloatOrNull() ?: min) - min) / (linkedBox.maxValue.value - min)).coerceIn(0f, 1f)
            if (linkedBox.steps.value > 0) fraction = Math.round(fraction * linkedBox.steps.value) / linkedBox.steps.value.toFloat()
            view.setValue(fraction)
        }
        p1.on(JGONodeAttributeKey.FORMFIELDBOX_ENABLED) {
            view, linkedBox -> view.setEnabled(linkedBox.isEnabled)
        }
    }
}
