/*
 * Holds the gradient parameters of a GradientContainerView box as snapshot state. The state is
 * null until setGradient stores one, and each call replaces the whole parameter object.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.layout.GradientContainerView;
import app.layout.GradientParameters;
import app.layout.GradientView;

import androidx.compose.runtime.MutableState;

public final class OptionState extends BaseComponentState<GradientContainerView> implements GradientView {
    public final MutableState<GradientParameters> state = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    public OptionState(GradientContainerView target) {
        super(target);
    }

    @Override
    public void setGradient(GradientParameters gradient) {
        state.setValue(gradient);
    }
}
