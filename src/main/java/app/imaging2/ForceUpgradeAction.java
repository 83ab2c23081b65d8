/*
 * Action that turns notifications off in the app preferences and then replaces the scene stack
 * with one target scene, marking the change with the force-upgrade cause.
 */
package app.imaging2;

import actions.Action;
import actions.ActionContext;
import app.actiondata.ActionDataKt;
import app.box.SceneKey;
import com.calreren.sdk.actiondata.JGOCauseType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ForceUpgradeAction implements Action {
    public final SceneKey target;
    public final AppContext context;

    public ForceUpgradeAction(AppContext context, SceneKey target) {
        this.context = context;
        this.target = target;
    }

    @Override // actions.Action
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        // Notifications are switched off before the scene swap begins, so the flag is already off
        // even if the replacement suspends or throws.
        this.context.sceneLoader.setNotificationsEnabled(false);
        // The single target is wrapped into a list by toSceneList. Here context is the
        // ActionContext parameter, which shadows the AppContext field used on the line above.
        Object executeScenes = context.sceneStack.replaceScenes(ActionDataKt.toSceneList(this.target), context, JGOCauseType.CT_FORCE_UPGRADE, continuation);
        return executeScenes == CoroutineSingletons.COROUTINE_SUSPENDED ? executeScenes : Unit.INSTANCE;
    }
}
