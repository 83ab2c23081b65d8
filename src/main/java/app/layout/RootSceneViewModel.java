/*
 * Immutable state for showing a root scene. It holds the scene and content ids, the root box tree,
 * a transition, an orientation lock, the status and navigation bar themes, and a callback stored
 * as onLayoutCreated. It extends SystemBarsState and answers that type's two theme getters from
 * its own fields. Code that only receives a SystemBarsState, such as
 * SceneEventHandler.handleAsync, can therefore still read both bar themes. contentId and
 * transition may be null, and equality and hashing cover all eight fields.
 */
package app.layout;

import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.params.JGOOrientationType;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.ui.SystemBarTheme;

public final class RootSceneViewModel extends SystemBarsState {
    public final BoxNode rootBox;
    public final JGOTransition transition;
    public final JGOOrientationType orientationLock;
    public final SystemBarTheme statusBarTheme;
    public final SystemBarTheme navigationBarTheme;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onLayoutCreated;
    public final JGOSceneId templateId;
    public final JGOContentId contentId;

    public RootSceneViewModel(JGOSceneId jGOSceneId, JGOContentId jGOContentId, BoxNode boxNode, JGOTransition jGOTransition, JGOOrientationType jGOOrientationType, SystemBarTheme systemBarTheme, SystemBarTheme systemBarTheme2, kotlin.jvm.functions.Function0<kotlin.Unit> provider) {
        super(null);
        // Only templateId, orientationLock and both bar themes are checked; contentId, rootBox,
        // transition and the callback are stored as given.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jGOSceneId, "templateId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(jGOOrientationType, "orientationLock");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemBarTheme, "statusBarTheme");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemBarTheme2, "navigationBarTheme");
        this.templateId = jGOSceneId;
        this.contentId = jGOContentId;
        this.rootBox = boxNode;
        this.transition = jGOTransition;
        this.orientationLock = jGOOrientationType;
        this.statusBarTheme = systemBarTheme;
        this.navigationBarTheme = systemBarTheme2;
        this.onLayoutCreated = provider;
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("JGORootSceneViewModel(templateId=");
        sb.append(this.templateId);
        sb.append(", contentId=");
        sb.append(this.contentId);
        sb.append(", rootBox=");
        sb.append(this.rootBox);
        sb.append(", transition=");
        sb.append(this.transition);
        sb.append(", orientationLock=");
        sb.append(this.orientationLock);
        sb.append(", statusBarTheme=");
        sb.append(this.statusBarTheme);
        sb.append(", navigationBarTheme=");
        sb.append(this.navigationBarTheme);
        sb.append(", onLayoutCreated=");
        sb.append(this.onLayoutCreated);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public SystemBarTheme getNavigationBarTheme() {
        return this.navigationBarTheme;
    }

    @Override
    public SystemBarTheme getStatusBarTheme() {
        return this.statusBarTheme;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        Object obj2 = obj;
        if (this == obj2) {
            return true;
        }
        if (!(obj2 instanceof RootSceneViewModel)) {
            return false;
        }
        RootSceneViewModel rootSceneViewModel = (RootSceneViewModel) obj2;
        // The transition, orientation lock and themes are compared with ==, which is reference
        // identity. The callback goes through areEqual, which uses its equals, so two separately
        // created callbacks make models unequal unless their class overrides equals.
        return this.templateId.equals(rootSceneViewModel.templateId) && kotlin.jvm.internal.Intrinsics.areEqual(this.contentId, rootSceneViewModel.contentId) && kotlin.jvm.internal.Intrinsics.areEqual(this.rootBox, rootSceneViewModel.rootBox) && this.transition == rootSceneViewModel.transition && this.orientationLock == rootSceneViewModel.orientationLock && this.statusBarTheme == rootSceneViewModel.statusBarTheme && this.navigationBarTheme == rootSceneViewModel.navigationBarTheme && kotlin.jvm.internal.Intrinsics.areEqual(this.onLayoutCreated, rootSceneViewModel.onLayoutCreated);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // contentId and transition are null-checked and count as 0.
        int hashCode = this.templateId.hashCode() * 31;
        JGOContentId jGOContentId = this.contentId;
        // rootBox and onLayoutCreated are called directly, so both must be non-null for hashing to
        // succeed.
        return this.onLayoutCreated.hashCode() + ((this.navigationBarTheme.hashCode() + ((this.statusBarTheme.hashCode() + ((this.orientationLock.hashCode() + ((((((hashCode + (jGOContentId == null ? 0 : jGOContentId.hashCode())) * 31) + this.rootBox.hashCode()) * 31) + (this.transition == null ? 0 : this.transition.hashCode())) * 31)) * 31)) * 31)) * 31);
    }
}
