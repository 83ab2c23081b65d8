/*
 * Action that replaces the whole scene stack with a given list of scene keys, marking the change
 * with the app-launch cause.
 */
package app.imaging2;

import actions.Action;
import actions.ActionContext;
import app.box.SceneKey;
import com.calreren.sdk.actiondata.JGOCauseType;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AppLaunchAction implements Action {
    public final List<SceneKey> actions;

    public AppLaunchAction(List<? extends SceneKey> actions) {
        this.actions = (List<SceneKey>) actions;
    }

    @Override // actions.Action
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        // replaceScenes may suspend. The suspension marker is handed back unchanged so the
        // coroutine can resume, and any other result is replaced by Unit.
        Object executeScenes = context.sceneStack.replaceScenes(this.actions, context, JGOCauseType.CT_APP_LAUNCH, continuation);
        return executeScenes == CoroutineSingletons.COROUTINE_SUSPENDED ? executeScenes : Unit.INSTANCE;
    }
}
