/*
 * A box that, when built, asks the context's ActionFactory for an action from the spec's handler,
 * tied to the shake cause, and keeps it in shakeTrigger.
 */
package app.core;

import actions.Action;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.network.models.JGOActionBoxModel;

public final class ShakeBox extends BaseBox {
    public final Action shakeTrigger;

    public ShakeBox(JGOBox.BoxParameters<JGOActionBoxModel> boxParameters) {
        super(boxParameters);
        this.shakeTrigger = boxParameters.getContext().actionTriggers.createAction(this, boxParameters.spec.actionHandler, JGOCauseType.CT_SHAKE);
    }
}
