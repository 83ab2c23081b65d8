/*
 * Box that registers two actions when built, one per swipe direction. The context's action
 * triggers build each from the model's left or right handler and tag it with the matching swipe
 * cause type.
 */
package app.core;

import actions.Action;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.network.models.JGOSwipeBoxModel;

public final class SwipeBox extends BaseBox {
    public final Action leftSwipeTrigger;
    public final Action rightSwipeTrigger;

    public SwipeBox(BoxParameters<JGOSwipeBoxModel> params) {
        super(params);

        this.leftSwipeTrigger = params.getContext().actionTriggers.createAction(this, params.spec.swipeLeftActionHandler, JGOCauseType.CT_SWIPE_LEFT);
        this.rightSwipeTrigger = params.getContext().actionTriggers.createAction(this, params.spec.swipeRightActionHandler, JGOCauseType.CT_SWIPE_RIGHT);
    }
}
