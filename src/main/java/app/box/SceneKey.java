package app.box;

import af.r_2;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOTransition;

public interface SceneKey {
    String getKey();

    public static final class DefaultImpls {
        /**
         * Gives "sceneId,contentId" when a content id exists, else the scene id's id field alone,
         * else null. The combined form uses the scene id object's string conversion, not its id
         * field.
         */
        public static String getKey(SceneKey sceneKey) {
            if (sceneKey.getContentId() != null) {
                return sceneKey.getSceneId() + "," + sceneKey.getContentId();
            }
            JGOSceneId sceneId = sceneKey.getSceneId();
            if (sceneId != null) {
                return sceneId.id;
            }
            return null;
        }

        /**
         * Both ids must match, null matching null. The transition is ignored.
         */
        public static boolean isSameSceneAs(SceneKey sceneKey, SceneKey other) {
            r_2.e(other, "other");
            return r_2.a(sceneKey.getSceneId(), other.getSceneId()) && r_2.a(sceneKey.getContentId(), other.getContentId());
        }
    }

    JGOContentId getContentId();

    JGOSceneId getSceneId();

    JGOTransition getTransition();

    boolean isSameSceneAs(SceneKey other);
}
