package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.core.SwitchBox;
import app.layout.ButtonContainerView;
import app.layout.ButtonView;

import androidx.compose.runtime.MutableState;

/**
 * Button state. It starts enabled, and its style is null until setStyle stores one.
 */
public final class BorderStyleState extends BaseComponentState<ButtonContainerView> implements ButtonView {
    public final MutableState borderStyle = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState enabled = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());

    public BorderStyleState(ButtonContainerView target) {
        super(target);
    }

    @Override
    public void setStyle(SwitchBox.Style style) {
        this.borderStyle.setValue(style);
    }

    /** The Compose switch keeps its checked state in its composition (CalrerenSwitchBox). */
    @Override
    public void setChecked(boolean checked) {
    }

    @Override
    public void setEnabled(boolean value) {
        this.enabled.setValue(value);
    }
}
