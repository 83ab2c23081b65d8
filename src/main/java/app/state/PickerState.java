/*
 * Holds the radial gradient parameters of a GradientBoxContainer box as snapshot state. The state
 * stays null until setRadialGradient is called, and each call replaces the whole parameter object.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.layout.GradientBox;
import app.layout.GradientBoxContainer;
import app.layout.RadialGradientParameters;

import androidx.compose.runtime.MutableState;

public final class PickerState extends BaseComponentState<GradientBoxContainer> implements GradientBox {
    public final MutableState<RadialGradientParameters> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public PickerState(GradientBoxContainer target) {
        super(target);
    }

    @Override
    public void setRadialGradient(RadialGradientParameters gradient) {
        state.setValue(gradient);
    }
}
