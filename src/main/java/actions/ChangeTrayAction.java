/*
 * Switches the tray to a scene taken from argument 0, with the content id from argument 1, when a
 * CHANGE_TRAY action runs.
 */
package actions;

import com.calreren.sdk.box.JGOSceneId;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.actiondata.ActionDataKt;

public final class ChangeTrayAction implements Action {
    public final ActionBinding action;

    public ChangeTrayAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        // Without a resolvable scene id the action ends at once; nothing is logged and the router
        // is never called.
        JGOSceneId sceneId = ActionDataKt.getSceneIdArg(this.action.resolveArgument(0));
        if (sceneId == null) {
            return Unit.INSTANCE;
        }
        // The content id from argument 1 is passed as resolved, with no null check of its own.
        Object changeTray = context.trayRouter.change(sceneId, ActionDataKt.getContentIdArg(this.action.resolveArgument(1)), continuation);
        // Kotlin suspend convention: if the router suspended, the marker is returned so the caller
        // resumes later; otherwise the action completes with Unit.
        if (changeTray == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return changeTray;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        // Resolves both arguments again, so the text shows their current values, and a missing id
        // prints as null.
        StringBuilder builder = new StringBuilder("CHANGE_TRAY>,tId=");
        builder.append(ActionDataKt.getSceneIdArg(this.action.resolveArgument(0)));
        builder.append(",cId=");
        builder.append(ActionDataKt.getContentIdArg(this.action.resolveArgument(1)));
        return builder.toString();
    }
}
