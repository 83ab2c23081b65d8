/*
 * Holds five app-wide services: the action queue, scene root, preferences, display settings and
 * permissions. They sit in public final fields set once by the constructor, so actions can reach
 * them through one reference; for example, ForceUpgradeAction changes preferences through the
 * sceneLoader field.
 */
package app.imaging2;

import app.settings.AppPreferences;
import app.settings.DisplayPrefs;
import app.bridge.ActionQueue;
import com.calreren.sdk.infra.JGOAppPermissions;
import com.calreren.sdk.infra.JGOSceneRoot;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppContext {
    public final ActionQueue appState;
    public final JGOSceneRoot sceneRoot;
    public final AppPreferences sceneLoader;
    public final DisplayPrefs variableStore;
    public final JGOAppPermissions permissions;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Stores each argument exactly as given, with no null checks, so the caller decides which
     * instances every holder of this context shares.
     */
    public AppContext(ActionQueue appState, JGOSceneRoot sceneRoot, AppPreferences sceneLoader, DisplayPrefs variableStore, JGOAppPermissions permissions) {
        this.appState = appState;
        this.sceneRoot = sceneRoot;
        this.sceneLoader = sceneLoader;
        this.variableStore = variableStore;
        this.permissions = permissions;
    }
}
