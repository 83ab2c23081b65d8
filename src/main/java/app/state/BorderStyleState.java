package app.state;

import androidx.compose.runtime.SnapshotStateKt;

import app.core.SwitchBox;
import app.layout.ButtonContainerView;
import app.layout.ButtonView;

import runtime.MutableValue;

/**
 * Button state. It starts enabled, and its style is null until setOnClickListener stores one; that
 * method keeps the style rather than registering a listener.
 */
public final class BorderStyleState extends BaseComponentState<ButtonContainerView> implements ButtonView {
    public final MutableValue borderStyle = SnapshotStateKt.c(null, null, 2);
    public final MutableValue enabled = SnapshotStateKt.c(Boolean.TRUE, null, 2);

    public BorderStyleState(ButtonContainerView target) {
        super(target);
    }

    @Override
    public void setOnClickListener(SwitchBox.Style style) {
        this.borderStyle.setValue(style);
    }

    @Override
    public void setEnabled(boolean value) {
        this.enabled.setValue(value);
    }
}
