package app.layout;

import kotlin.jvm.internal.Intrinsics;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOTransition;

/**
 * The state required to show a scene (template + content).
 */
public final class IncludeSceneViewModel {
    /**
     * The root content box.
     */
    public final BoxNode rootBox;

    /**
     * The template scene's ID.
     */
    public final JGOSceneId templateId;

    /**
     * The transition to use when transitioning to this scene, or null.
     */
    public final JGOTransition transition;

    public IncludeSceneViewModel(
            BoxNode rootBox,
            JGOSceneId templateId,
            JGOTransition transition) {
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        this.rootBox = rootBox;
        this.templateId = templateId;
        this.transition = transition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IncludeSceneViewModel)) return false;
        IncludeSceneViewModel otherModel = (IncludeSceneViewModel)other;
        if (!Intrinsics.areEqual(rootBox, otherModel.rootBox))
            return false;
        if (!Intrinsics.areEqual(templateId, otherModel.templateId))
            return false;
        // Transitions are compared by identity, not by equals.
        if (transition != otherModel.transition)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null rootBox hashes as 0, so a model with a null rootBox can be compared and
        // hashed.
        int result = (rootBox == null ? 0 : rootBox.hashCode());
        result = result * 31 + templateId.hashCode();
        // A null transition adds 0, so two models differing only by null transitions hash alike.
        result = result * 31 + (transition == null ? 0 : transition.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "JGOIncludeSceneViewModel(rootBox=" + rootBox +
            ", templateId=" + templateId +
            ", transition=" + transition +
            ')';
    }
}
