/*
 * Forwards value changes from the owning SliderBoxView's Slider to its SliderContainerView box,
 * using the new value as is.
 */
package app.textfield;

import com.google.android.material.slider.Slider;

import app.layout.SliderContainerView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Values set from code, such as through SliderBoxView.setValue, arrive with fromUser false, so
 * they are not sent back to the box.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final SliderBoxView owner;

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        SliderBoxView owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(slider, "$noName_0");
        // Only changes made by the user are passed on to the box
        if (fromUser) {
            ((SliderContainerView) owner.box).setValue(value);
        }
    }

    public SliderChangeListener(SliderBoxView owner) {
        this.owner = owner;
    }
}
