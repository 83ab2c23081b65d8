/*
 * Reloads one scene template and redraws the current root scene. The template is looked up by the
 * scene id in argument 0. Its cache entry is invalidated for its property code and template id,
 * and then the topmost stack item is rendered again. When no template is found, nothing is
 * invalidated or redrawn.
 */
package actions;

import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.infra.JGOSceneStackItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.actiondata.ActionDataKt;
import app.settings.SceneTemplateCache;
import kotlin.collections.SetsKt;

public final class RefreshSceneAction implements Action {
    public final ActionBinding action;

    public RefreshSceneAction(ActionBinding action) {
        this.action = action;
    }

    @Override
    public Object execute(ActionContext context, Continuation<? super Unit> continuation) {
        Object obj;
        // A null template skips both the invalidation and the redraw, and the action completes
        // with Unit.
        JGOSceneTemplate sceneTemplate = SceneTemplateCache.getSceneTemplateWithDefaults(context.sceneTemplateCache, ActionDataKt.getSceneIdArg(this.action.resolveArgument(0)), null, 2);
        if (sceneTemplate == null) {
            obj = null;
        } else {
            // Only this template's id is invalidated, within its property code; other cached
            // templates are left as they are.
            context.sceneTemplateCache.invalidate(sceneTemplate.propertyCode, SetsKt.setOf(sceneTemplate.id));
            // The redraw renders the scene on top of the stack again, from the refreshed cache.
            List<JGOSceneStackItem> items = context.sceneStack.getItems();
            // The last list item is the top of the stack; an empty stack leaves nothing to redraw,
            // so obj becomes Unit.
            obj = items.isEmpty() ? Unit.INSTANCE : context.rootRenderer.renderRootScene(items.get(items.size() - 1), null, (Continuation) continuation);
        }
        // Only the render call can suspend; its marker is returned so the caller resumes later.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("REFRESH_SCENE>tId=");
        builder.append(ActionDataKt.getSceneIdArg(this.action.resolveArgument(0)));
        builder.append(",cId=");
        // Argument 1, the content id, appears only in this text and plays no part in execute.
        builder.append(ActionDataKt.getContentIdArg(this.action.resolveArgument(1)));
        return builder.toString();
    }
}
