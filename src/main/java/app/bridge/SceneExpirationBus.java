/*
 * Holds an observer set for scene expiration events together with the app state and scene root.
 * The logger argument is not kept.
 */
package app.bridge;

import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;
import app.util.ObserverSet;
import app.util.Subscribable;
import kotlin.Unit;

public final class SceneExpirationBus {
    public static final Companion Companion = new Companion();

    public final AppStateHolder appState;
    public final JGOSceneRoot sceneRoot;
    public final ObserverSet<Unit> expirations;
    public final Subscribable<Unit> expirationEvents;

    public static final class Companion {
        private Companion() {
        }
    }

    public SceneExpirationBus(JGOLogger logger, AppStateHolder appStateHolder, JGOSceneRoot rootScene) {
        this.appState = appStateHolder;
        this.sceneRoot = rootScene;
        this.expirations = new ObserverSet<>();
        // Both fields point to one ObserverSet, so anything subscribed through expirationEvents
        // sees what is sent through expirations.
        this.expirationEvents = this.expirations;
    }
}
