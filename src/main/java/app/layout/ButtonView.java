package app.layout;

import app.core.SwitchBox;

/**
 * Button view of a switch box: its enabled state, style and checked state.
 */
public interface ButtonView extends BaseBoxProperties {
    void setEnabled(boolean enabled);

    void setStyle(SwitchBox.Style style);

    void setChecked(boolean checked);
}
