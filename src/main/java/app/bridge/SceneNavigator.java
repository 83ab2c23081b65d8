/*
 * Keeps the scene stack, the action queue and the scene root for scene navigation; the logger and
 * app state passed to the constructor are not stored.
 */
package app.bridge;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;

public final class SceneNavigator {
    public static final Companion Companion = new Companion();

    public final SceneStack sceneStack;
    public final ActionQueue actionQueue;
    public final JGOSceneRoot sceneRoot;

    public static final class Companion {
        private Companion() {
        }
    }

    public SceneNavigator(JGOLogger logger, AppStateHolder appStateHolder, SceneStack sceneStack, ActionQueue sceneLoadQueue, JGOSceneRoot rootScene) {
        this.sceneStack = sceneStack;
        this.actionQueue = sceneLoadQueue;
        this.sceneRoot = rootScene;
    }
}
