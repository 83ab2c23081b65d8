/*
 * Adds x and y offsets, both starting at zero, to the common box state for any BoxNode type, and
 * setPosition writes both. FlexBoxState, SelectState and SpacerState build on it.
 */
package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.layout.BoxNode;
import app.layout.PositionedBoxView;

import androidx.compose.runtime.MutableState;

public class OffsetState<T extends BoxNode> extends BaseComponentState<T> implements PositionedBoxView {
    public final MutableState<Float> offsetX;
    public final MutableState<Float> offsetY;

    public OffsetState(T target) {
        super(target);
        Float zero = 0.0F;
        offsetX = SnapshotStateKt.mutableStateOf(zero, SnapshotStateKt.structuralEqualityPolicy());
        offsetY = SnapshotStateKt.mutableStateOf(zero, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public void setPosition(float x, float y) {
        // X is written before y. Each is a separate state, so an unchanged coordinate does not
        // count as a change.
        this.offsetX.setValue(x);
        this.offsetY.setValue(y);
    }

    @Override
    public void setSize(float width, float height) {}
}
