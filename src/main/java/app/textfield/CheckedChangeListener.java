/*
 * Passes each checked-state change from a switch to its owning SwitchField's box, so that the
 * ButtonContainerView's checked flag always matches the value the switch just reported.
 */
package app.textfield;

import android.widget.CompoundButton;

import app.layout.ButtonContainerView;
import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchField owner;

    CheckedChangeListener(SwitchField switchField) {
        this.owner = switchField;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The SwitchField is read through its BaseBoxView type because the box that receives the
        // flag is held there.
        BaseBoxView<?, ?> owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ((ButtonContainerView) owner.box).setChecked(z);
    }
}
