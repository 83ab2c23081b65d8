package app.layout;

import app.core.SwitchBox;

/**
 * Button view whose click listener is passed as a SwitchBox.Style.
 */
public interface ButtonView extends BaseBoxProperties {
    void setEnabled(boolean enabled);

    void setOnClickListener(SwitchBox.Style listener);

    void setChecked(boolean checked);
}
