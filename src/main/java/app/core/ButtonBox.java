package app.core;

import actions.Action;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOActionBoxModel;

/**
 * The hardware (back) button of a scene. The main activity runs its press trigger instead of
 * going back when the shown scene holds one.
 */
public final class ButtonBox extends BaseBox {
    public final Action pressTrigger;

    public ButtonBox(JGOBox.BoxParameters<JGOActionBoxModel> params) {
        super(params);
        this.pressTrigger = params.getContext().actionTriggers.createAction(this, params.spec.actionHandler, JGOCauseType.CT_BUTTON_PRESS);
    }
}
