package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import com.calreren.sdk.box.JGOSliderBox;

import app.layout.SliderContainerView;
import app.layout.SliderView;

import androidx.compose.runtime.MutableState;

/**
 * Slider state. It starts enabled, and its style stays null until setStyle is called, so readers
 * must allow for a missing style.
 */
public final class SliderState extends BaseComponentState<SliderContainerView> implements SliderView {
    public final MutableState sliderStyle = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState enabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    public SliderState(SliderContainerView target) {
        super(target);
    }

    @Override
    public void setEnabled(boolean value) {
        this.enabled.setValue(value);
    }

    /** The Compose slider keeps its value in its composition (CalrerenSliderBox). */
    @Override
    public void setValue(float fraction) {
    }

    @Override
    public void setStyle(JGOSliderBox.Style value) {
        this.sliderStyle.setValue(value);
    }
}
