/*
 * Immutable holder of a scene id, an optional content id and a transition that implements
 * SceneKey. It hands key building and scene comparison to SceneKey.DefaultImpls, so it follows
 * that shared rule.
 */
package app.box;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOTransition;

public final class SceneData implements SceneKey {
    public final JGOContentId contentId;
    public final JGOSceneId sceneId;
    public final JGOTransition transition;

    public SceneData(JGOSceneId sceneId, JGOContentId contentId, JGOTransition transition) {
        this.sceneId = sceneId;
        this.contentId = contentId;
        this.transition = transition;
    }

    @Override
    public JGOContentId getContentId() {
        return this.contentId;
    }

    @Override
    public String getKey() {
        // The key is built from the scene id and content id only; the transition plays no part.
        return SceneKey.DefaultImpls.getKey(this);
    }

    @Override
    public JGOSceneId getSceneId() {
        return this.sceneId;
    }

    @Override
    public JGOTransition getTransition() {
        return this.transition;
    }

    @Override
    public boolean isSameSceneAs(SceneKey other) {
        return SceneKey.DefaultImpls.isSameSceneAs(this, other);
    }

    @Override
    public String toString() {
        // The scene id is printed under the label templateId.
        StringBuilder sbA = new StringBuilder("JGOSceneData(templateId=");
        sbA.append(this.sceneId);
        sbA.append(", contentId=");
        sbA.append(this.contentId);
        sbA.append(", transition=");
        sbA.append(this.transition);
        sbA.append(')');
        return sbA.toString();
    }
}
