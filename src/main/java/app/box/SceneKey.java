/*
 * Identifies a scene by scene id and optional content id, with a transition attached. DefaultImpls
 * holds the shared key and comparison logic that implementers delegate to.
 */
package app.box;

import kotlin.jvm.internal.Intrinsics;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOTransition;

public interface SceneKey {
    String getKey();

    public static final class DefaultImpls {
        public static String getKey(SceneKey sceneKey) {
            // With a content id, the key joins both ids' string forms with a comma. Otherwise it
            // is the scene id's id field, or null when neither id is present.
            if (sceneKey.getContentId() != null) {
                return sceneKey.getSceneId() + "," + sceneKey.getContentId();
            }
            JGOSceneId sceneId = sceneKey.getSceneId();
            if (sceneId != null) {
                return sceneId.id;
            }
            return null;
        }

        public static boolean isSameSceneAs(SceneKey sceneKey, SceneKey other) {
            Intrinsics.checkNotNullParameter(other, "other");
            // Both ids must match under a null-safe check; transitions are ignored.
            return Intrinsics.areEqual(sceneKey.getSceneId(), other.getSceneId()) && Intrinsics.areEqual(sceneKey.getContentId(), other.getContentId());
        }
    }

    JGOContentId getContentId();

    JGOSceneId getSceneId();

    JGOTransition getTransition();

    boolean isSameSceneAs(SceneKey other);
}
