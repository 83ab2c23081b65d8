/*
 * Declares scene-stack operations as Kotlin suspend functions: replace the stack, push a scene or
 * box, read items and depth, and update a box's state. SceneStackKt supplies the default-argument
 * form of pushScene.
 */
package app.bridge;

import actions.ActionContext;
import app.box.SceneKey;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOBoxInstanceState;
import com.calreren.sdk.infra.JGOSceneStackItem;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

import java.util.List;

public interface SceneStack {
    /**
     * Returns COROUTINE_SUSPENDED when it suspends; BackgroundResume hands that marker straight
     * back to its caller.
     */
    Object replaceScenes(List<? extends SceneKey> keys, ActionContext ctx,
                         JGOCauseType cause, Continuation<? super Unit> cont);

    Object pushScene(SceneKey key, ActionContext ctx, JGOCauseType cause,
                     JGOBox parentBox, int pushIndex, Continuation<? super Unit> cont);

    Object pushBox(ActionContext ctx, JGOBox box, JGOCauseType cause,
                   Continuation<? super Unit> cont);

    List<JGOSceneStackItem> getItems();

    int getDepth();

    void updateBoxState(JGOBox box, JGOBoxInstanceState state);

    final class SceneStackKt {
        // Default-argument bridge: bit 0x10 of the mask means pushIndex was omitted.
        public static Object pushScene(
                SceneStack sceneStack, SceneKey sceneKey, ActionContext actionContext,
                JGOCauseType cause, JGOBox parentBox, int pushIndex,
                Continuation continuation,
                int mask, Object obj) {
            // Example: mask 0x10 with pushIndex 7 pushes at index 0, while mask 0 keeps 7. Other
            // mask bits and obj are ignored.
            if ((mask & 0x10) != 0) {
                pushIndex = 0;
            }
            return sceneStack.pushScene(sceneKey, actionContext, cause,
                    parentBox, pushIndex, continuation);
        }
    }
}
