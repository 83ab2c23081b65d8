package app.core;

import app.layout.IncludeSceneView;
import app.layout.SceneView;
import app.layout.ViewBinder;
import app.settings.SceneTemplateCache;
import com.calreren.sdk.box.JGOBox;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.box.params.JGOTransition;
import com.calreren.sdk.network.models.JGOIncludeBoxModel;

/**
 * An include box: it shows another scene (named by its include attribute, with the content of its
 * includeContentId attribute) inside the scene it belongs to. Replacing the include loads the
 * newly named scene and sets it as the included scene, which redraws the view.
 */
public final class IncludeBox extends JGOBox implements SceneView {
    /** What the view draws: the included scene and the transition to show it with. */
    public static final class Content {
        public final JGOScene scene;
        public final JGOTransition transition;

        public Content(JGOScene scene, JGOTransition transition) {
            this.scene = scene;
            this.transition = transition;
        }
    }

    public final JGONodeAttribute<String> includeName;
    public final JGONodeAttribute<String> includeContentId;
    public final JGONodeAttribute<Object> includedScene;
    /** The transition the next included scene is shown with; null shows it at once. */
    public JGOTransition transition;

    public IncludeBox(BoxParameters<JGOIncludeBoxModel> params) {
        super(params);
        JGOIncludeBoxModel model = params.spec;
        this.includeName = createAttribute(model.include, JGONodeAttributeKey.BOX_INCLUDE,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        this.includeContentId = createAttribute(model.includeContentId, JGONodeAttributeKey.BOX_INCLUDE_CONTENTID,
                JGONodeAttributeValueType.StringType.INSTANCE, null);
        this.includedScene = createAttribute(null, JGONodeAttributeKey.BOX_INCLUDED_SCENE_INSTANCE,
                JGONodeAttributeValueType.AnyType.INSTANCE, null);
    }

    /** The scene shown now, or null before one is loaded. */
    public JGOScene getScene() {
        Object scene = includedScene.getValue();
        return scene instanceof JGOScene ? (JGOScene) scene : null;
    }

    /**
     * Makes the scene that the include attributes name from its stored template, or returns null
     * when the name is not a valid scene id or no template is stored under it.
     */
    public JGOScene loadScene() {
        JGOSceneId sceneId = JGOSceneId.Companion.parseOrNull(includeName.getValue());
        if (sceneId == null || !JGOSceneTemplate.Companion.isValid(sceneId)) {
            return null;
        }
        AppContext context = params.getContext();
        SceneTemplateCache templates = context.gestureHandler;
        JGOSceneTemplate template = SceneTemplateCache.getSceneTemplateWithDefaults(templates, sceneId, null, 2);
        if (template == null) {
            return null;
        }
        String contentId = includeContentId.getValue();
        return new JGOScene(template, sceneId,
                contentId == null || contentId.isEmpty() ? null : new JGOContentId(contentId),
                context, this, java.util.Collections.emptyMap());
    }

    /** The scene to draw: the one shown now, else the one the include attributes name (kept as shown). */
    public JGOScene buildScene() {
        JGOScene scene = getScene();
        if (scene == null && !destroyed) {
            scene = loadScene();
            if (scene != null) {
                includedScene.set(scene);
            }
        }
        return scene;
    }

    @Override
    public Content getContent() {
        return new Content(getScene(), transition);
    }

    @Override
    public void bind(IncludeSceneView view) {
        buildScene();
        ViewBinder.BindingHelper.bind(this, view);
    }

    /** Ends the box and the scene it shows. */
    @Override
    public void destroy() {
        JGOScene scene = getScene();
        super.destroy();
        if (scene != null) {
            scene.destroy();
        }
    }
}
