/*
 * Turns deep-link input into scene navigation and monitored variables. resolveSceneTarget reads
 * the params map and builds a scene key only until it sets its marker. handleDeepLinkScene then
 * queues a root-scene replacement for that key with the URL-scheme cause. routeToScene compares
 * the session's start scene, content and user against the current root scene, and queues a
 * push-caused replacement when they differ. storeDeepLink decodes and parses a payload into the
 * deepLink variable and stores the params in deepLinkParams.
 */
package app.bridge;

import app.box.SceneKey;
import config.AppConfig;
import app.settings.SessionState;
import app.actiondata.ActionDataKt;
import app.util.Codec;
import com.calreren.sdk.monitor.JGOVariable;
import com.calreren.sdk.actiondata.JGOADReplaceRootScene;
import com.calreren.sdk.actiondata.JGOCauseType;
import com.calreren.sdk.box.JGOContentId;
import com.calreren.sdk.box.JGOScene;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.infra.JGOSceneRoot;
import com.calreren.sdk.monitor.JGOVariableValueType;
import com.calreren.sdk.parsers.JGOJsonSerialization;
import com.calreren.sdk.property.JGOPropertyManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class DeepLinkHandler {


    public static final Companion Companion = new Companion(null);


    public final JGOLogger logger;

    public final ActionQueue actions;

    public final SessionState sessionState;

    public final AppConfig propertyCodes;

    public final JGOPropertyManager propertyManager;

    public final JGOSceneRoot sceneRoot;

    public final JGOJsonSerialization jsonSerializer;

    public final Codec base64Codec;

    public final AppStateHolder interactionState;

    /**
     * Created at construction as an object-typed instance variable named deepLink; storeDeepLink
     * writes the parsed JSON map or null here.
     */
    public final JGOVariable<?> deepLinkVariable;

    public final JGOVariable<?> deepLinkParamsVariable;

    /**
     * Starts empty. resolveSceneTarget reads sceneId and contentId from it and adds the
     * has_navto_sceneid marker after a successful resolve.
     */
    public Map<String, String> params;

    public DeepLinkHandler(JGOLogger logger,
                             ActionQueue actions,
                             SessionState sessionState,
                             AppConfig propertyCodes,
                             JGOPropertyManager propertyManager,
                             JGOSceneRoot sceneRoot,
                             JGOVariableRepository variableRepository,
                             JGOJsonSerialization jsonSerializer,
                             Codec base64,
                             AppStateHolder interactionState) {
        Intrinsics.checkNotNullParameter(base64, "base64");
        this.logger = logger;
        this.actions = actions;
        this.sessionState = sessionState;
        this.propertyCodes = propertyCodes;
        this.propertyManager = propertyManager;
        this.sceneRoot = sceneRoot;
        this.jsonSerializer = jsonSerializer;
        this.base64Codec = base64;
        this.interactionState = interactionState;
        this.deepLinkVariable = variableRepository.createInstanceVariable("deepLink",
                JGOVariableValueType.ObjectValueType.INSTANCE, null);
        this.deepLinkParamsVariable = variableRepository.createInstanceVariable("deepLinkParams",
                JGOVariableValueType.ObjectValueType.INSTANCE, null);
        this.params = new HashMap<>();
    }

    /**
     * Returns false without queueing when no target resolves, which includes every call after a
     * successful one while the marker stays in params.
     */
    public final boolean handleDeepLinkScene() {
        SceneKey key = resolveSceneTarget();
        if (key == null) return false;
        actions.enqueueActionItem(
                new JGOADReplaceRootScene(JGOCauseType.CT_URL_SCHEME, key,
                        null, null, null, null));
        return true;
    }

    /**
     * Queues a replacement and returns true only when a start scene is stored and one of these
     * holds: the user does not match the active property code, compared case-insensitively with a
     * null user counting as a match; there is no current scene; the current template differs from
     * the start scene; or the template matches but the content differs. Example: current template
     * equal to the start scene with the same content gives false, while a different content id
     * gives true.
     */
    public final boolean routeToScene() {
        JGOSceneId startScene = sessionState.getStartScene();
        String userId = sessionState.getUserId();
        boolean shouldNavigate = false;
        if (startScene != null) {
            if ((userId == null
                    || kotlin.text.StringsKt.equals(userId, propertyManager.getActivePropertyCode().code, true))
                    && sceneRoot.currentScene != null) {
                JGOContentId contentId = sessionState.getCurrentContent();
                JGOScene scene = sceneRoot.currentScene;
                if (Intrinsics.areEqual(scene == null ? null : scene.templateId, startScene)) {
                    JGOScene current = sceneRoot.currentScene;
                    if (!Intrinsics.areEqual(current == null ? null : current.contentId, contentId)) {
                        shouldNavigate = true;
                    }
                } else {
                    shouldNavigate = true;
                }
            } else {
                shouldNavigate = true;
            }
        }

        if (shouldNavigate) {
            actions.enqueueActionItem(
                    new JGOADReplaceRootScene(
                            JGOCauseType.CT_PUSH,
                            ActionDataKt.createSceneKey(sessionState.getStartScene()
                                    , sessionState.getCurrentContent(), null),
                            null, null, userId, null));
        }
        return shouldNavigate;
    }

    /**
     * A null payload sets the deepLink variable to null; the params are stored either way, even
     * when null.
     */
    public final void storeDeepLink(String base64, Map<String, String> params) {
        Map<String, Object> value;
        JGOVariable<?> variable = this.deepLinkVariable;
        if (base64 == null) {
            value = null;
        } else {
            try {
                // Decoding is tried first; on IllegalArgumentException the original string is
                // parsed as JSON unchanged.
                base64 = base64Codec.decode2(base64);
            } catch (IllegalArgumentException e) {
                // Not Base64, use as-is
            }
            value = jsonSerializer.parseJsonObject(base64);
        }
        variable.setValue(value, true);
        this.deepLinkParamsVariable.setValue(params, true);
    }

    /**
     * Builds a key only when params is non-empty, has no has_navto_sceneid marker and contains
     * sceneId. The sceneId must also differ from the current scene's templateId, or there must be
     * no current scene. Example: {sceneId=a} with no current scene yields a key and adds the
     * marker, so a second call returns null.
     */
    public final SceneKey resolveSceneTarget() {
        boolean shouldNavigate;
        if (params.size() > 0
                && !params.containsKey("has_navto_sceneid")) {
            String targetSceneId = params.get("sceneId");
            if (targetSceneId == null) {
                shouldNavigate = false;
            } else {
                JGOScene scene = sceneRoot.currentScene;
                if (scene == null) {
                    shouldNavigate = true;
                } else {
                    shouldNavigate = !targetSceneId.equals(scene.templateId);
                }
            }
        } else {
            shouldNavigate = false;
        }
        SceneKey target = null;
        if (shouldNavigate) {
            target = ActionDataKt.createSceneKey(JGOSceneId.Companion.parseOrNull(params.get("sceneId")),
                    JGOContentId.Companion.parseOrNull(params.get("contentId")), null);
        }
        // The marker is set only when a key was built, so a failed build leaves later calls free
        // to try again.
        if (target != null) {
            params.put("has_navto_sceneid", "true");
            return target;
        }
        return null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }
}
