/*
 * Walks a scene template's box tree to find the other scenes it relies on and the image URLs it
 * shows. collectDependencies recurses through child boxes and reads scene ids from include boxes
 * and from the action handlers of timer, action and pressable boxes; collectActionDependencies
 * sorts each action's target into a dependents list, a preloads list, or both. getDependencies
 * runs one walk into two fresh lists, and resolveAllDependencies follows dependents transitively
 * through the template cache, using the preload list as its visited set. collectImageUrls is a
 * separate walk over the same tree.
 */
package app.imaging2;

import actions.ActionBinding;
import app.actiondata.ActionDataKt;
import app.box.PositionSize;
import app.core.UrlBuilder;
import app.settings.SceneTemplateCache;
import app.util.JGOTypeConverter;
import com.calreren.sdk.actiondata.JGOActionType;
import com.calreren.sdk.box.JGOSceneId;
import com.calreren.sdk.box.JGOSceneTemplate;
import com.calreren.sdk.box.JGOVariableRepository;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOAbstractBoxModel;
import com.calreren.sdk.network.models.JGOActionBoxModel;
import com.calreren.sdk.network.models.JGOActionModel;
import com.calreren.sdk.network.models.JGOImageBoxModel;
import com.calreren.sdk.network.models.JGOIncludeBoxModel;
import com.calreren.sdk.network.models.JGOTimerBoxModel;
import com.calreren.sdk.network.models.JGOValueModel;
import com.calreren.sdk.parsers.JGOExpressionContext;
import telvivia.expression.TelviViaEvaluator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;

public final class SceneDependencyResolver {
    public final TelviViaEvaluator expressionParser;
    public final JGOTypeConverter resourceResolver;
    public final UrlBuilder assetUrlMapper;
    public final SceneTemplateCache sceneRepository;

    public SceneDependencyResolver(SceneTemplateCache sceneRepository, JGOVariableRepository variableStore, TelviViaEvaluator expressionParser, UrlBuilder assetUrlMapper, JGOTypeConverter resourceResolver) {
        this.sceneRepository = sceneRepository;
        this.expressionParser = expressionParser;
        this.assetUrlMapper = assetUrlMapper;
        this.resourceResolver = resourceResolver;
    }

    /**
     * Appends to both lists in place and never clears them, so results from several roots can
     * build up. An id is only added when the list does not already hold it, and each such check
     * scans the whole list.
     */
    public final void collectDependencies(ArrayList<JGOSceneId> dependentsList, ArrayList<JGOSceneId> preloadsList, JGOAbstractBoxModel rootBox) {
        if (rootBox instanceof JGOIncludeBoxModel) {
            JGOValueModel jGOValueModel = ((JGOIncludeBoxModel) rootBox).include;
            // An include with no value model, or with a null value, adds nothing, but its press
            // handler and children are still visited below.
            if ((jGOValueModel == null ? null : jGOValueModel.value) != null) {
                TelviViaEvaluator telviViaEvaluator = this.expressionParser;
                JGOSceneId.Companion companion = JGOSceneId.Companion;
                String obj = jGOValueModel.value.toString();
                String obj2 = obj;
                // An include given as an expression is evaluated before it is read as a scene id
                if (PositionSize.Companion.isValid(obj, JGONodeAttributeKey.NONE)) {
                    TelviViaEvaluator.BoundExpression parse = telviViaEvaluator.parse(obj);
                    // If the expression fails to parse, parseOrNull receives null instead of the
                    // raw text.
                    if (parse == null) {
                        obj2 = null;
                    } else {
                        JGOExpressionContext empty = JGOExpressionContext.EMPTY;
                        JGONodeAttributeValueType.StringType Instance = JGONodeAttributeValueType.StringType.INSTANCE;
                        // The expression is evaluated against the EMPTY context, asked for a
                        // string type, and the result is cast to String.
                        obj2 = (String) parse.evaluate(empty, Instance);
                    }
                }
                JGOSceneId parseOrNull = companion.parseOrNull(obj2);
                // An include target that passes template validation is recorded both as a
                // dependent and as a preload.
                if (parseOrNull != null && JGOSceneTemplate.Companion.isValid(parseOrNull)) {
                    if (!dependentsList.contains(parseOrNull)) {
                        dependentsList.add(parseOrNull);
                    }
                    if (!preloadsList.contains(parseOrNull)) {
                        preloadsList.add(parseOrNull);
                    }
                }
            }
        } else if (rootBox instanceof JGOTimerBoxModel) {
            JGOActionModel jGOActionModel = ((JGOTimerBoxModel) rootBox).doneHandler;
            if (jGOActionModel != null) {
                collectActionDependencies(jGOActionModel, dependentsList, preloadsList, this.expressionParser);
            }
        } else if (rootBox instanceof JGOActionBoxModel) {
            JGOActionModel jGOActionModel2 = ((JGOActionBoxModel) rootBox).actionHandler;
            if (jGOActionModel2 != null) {
                collectActionDependencies(jGOActionModel2, dependentsList, preloadsList, this.expressionParser);
            }
        }
        // Checked on every box, including includes, timers and action boxes. The dependents list
        // is passed as null, so a press can only add a preload: a scene reached by pressing is
        // fetched early but is not followed by resolveAllDependencies.
        JGOActionModel jGOActionModel3 = rootBox.pressHandler;
        if (jGOActionModel3 != null) {
            collectActionDependencies(jGOActionModel3, null, preloadsList, this.expressionParser);
        }
        // Children are visited after their parent, depth first, so ids land in the lists in
        // pre-order.
        Iterator<JGOAbstractBoxModel> it = rootBox.children.iterator();
        while (it.hasNext()) {
            collectDependencies(dependentsList, preloadsList, (JGOAbstractBoxModel) it.next());
        }
    }

    /**
     * Either list may be null, and a null list is skipped. For example, a REPLACE_ROOT_SCENE
     * action maps to case 1 and its bound id goes into both lists, TOGGLE_TRAY maps to 5 and goes
     * into preloads only, and a null action type gives -1 and adds nothing.
     */
    public final void collectActionDependencies(JGOActionModel action, List<JGOSceneId> dependentsList, List<JGOSceneId> preloadsList, TelviViaEvaluator expressionParser) {
        JGOSceneId sceneId;
        JGOActionType actionType = action.getActionType();
        int i = actionType == null ? -1 : WhenMappings.$EnumSwitchMapping$1[actionType.ordinal()];
        // Scene replacements count as dependents and preloads, tray actions only as preloads
        if (i != -1) {
            if (i == 1 || i == 2 || i == 3) {
                // toSceneId can return null when the binding yields no scene, and then nothing is
                // recorded.
                sceneId = ActionDataKt.toSceneId(ActionBinding.Companion.create(action, 0, expressionParser, this.resourceResolver, null));
                if (sceneId != null) {
                    if (dependentsList != null && !dependentsList.contains(sceneId)) {
                        dependentsList.add(sceneId);
                    }
                    if (preloadsList != null && !preloadsList.contains(sceneId)) {
                        preloadsList.add(sceneId);
                    }
                }
            } else if (i == 4 || i == 5 || i == 6) {
                sceneId = ActionDataKt.toSceneId(ActionBinding.Companion.create(action, 2, expressionParser, this.resourceResolver, null));
                if (sceneId != null && preloadsList != null && !preloadsList.contains(sceneId)) {
                    preloadsList.add(sceneId);
                }
            }
        }
    }

    /**
     * Adds one resolved URL for each image box whose source is a String that does not pass
     * PositionSize.isValid, which is the same test collectDependencies uses to detect expressions,
     * so sources that test as expressions are skipped. The Set removes duplicate URLs, and the
     * whole subtree is covered.
     */
    public final void collectImageUrls(JGOAbstractBoxModel rootBox, Set<String> imageUrls, UrlBuilder assetUrlMapper) {
        JGOImageBoxModel jGOImageBoxModel = rootBox instanceof JGOImageBoxModel ? (JGOImageBoxModel) rootBox : null;
        if (jGOImageBoxModel != null) {
            JGOValueModel jGOValueModel = jGOImageBoxModel.imgSource;
            Object obj = jGOValueModel == null ? null : jGOValueModel.value;
            if ((obj != null && (obj instanceof String)) && !PositionSize.Companion.isValid((String) obj, JGONodeAttributeKey.NONE)) {
                imageUrls.add(assetUrlMapper.resolveUrl((String) obj));
            }
        }
        Iterator<JGOAbstractBoxModel> it = rootBox.children.iterator();
        while (it.hasNext()) {
            collectImageUrls((JGOAbstractBoxModel) it.next(), imageUrls, assetUrlMapper);
        }
    }

    /**
     * Runs one walk from the template's root box, then removes from the first list any id that
     * fails template validation; the preloads list is returned unfiltered. For example, a replace
     * action bound to an id that fails isValid stays in preloads but is dropped from dependents.
     */
    public final Pair<ArrayList<JGOSceneId>, ArrayList<JGOSceneId>> getDependencies(JGOSceneTemplate template) {
        ArrayList<JGOSceneId> arrayList = new ArrayList<>();
        ArrayList<JGOSceneId> arrayList2 = new ArrayList<>();
        collectDependencies(arrayList, arrayList2, template.getRootBox());
        // Removal goes through the iterator, because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        Iterator<JGOSceneId> it = arrayList.iterator();
        while (it.hasNext()) {
            JGOSceneId next = it.next();
            if (!JGOSceneTemplate.Companion.isValid(next)) {
                it.remove();
            }
        }
        return new Pair<>(arrayList, arrayList2);
    }

    /**
     * Builds the transitive closure of dependents depth first. The root id is recorded before its
     * dependents are visited, which stops cycles: if A depends on B and B on A, A is added, B is
     * fetched and added, and B's A is already present, so the call returns true with [A, B]. The
     * first dependent missing from the cache aborts everything with false, and the ids added up to
     * that point stay in the list.
     */
    public final boolean resolveAllDependencies(JGOSceneTemplate root, ArrayList<JGOSceneId> preloadsList) {
        preloadsList.add(root.id);
        for (JGOSceneId jGOSceneId : getDependencies(root).getFirst()) {
            if (!preloadsList.contains(jGOSceneId)) {
                // Each lookup reads the repository's currently active property code again.
                JGOSceneTemplate sceneTemplate = this.sceneRepository.getSceneTemplate(jGOSceneId, this.sceneRepository.propertyManager.getActivePropertyCode());
                if (sceneTemplate == null) {
                    return false;
                }
                if (!resolveAllDependencies(sceneTemplate, preloadsList)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Table from action-type ordinal to case number. Types not listed keep the array default of 0,
     * which matches no branch in collectActionDependencies.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$1;

        static {
            int[] mapping = new int[JGOActionType.values().length];
            mapping[JGOActionType.REPLACE_ROOT_SCENE.ordinal()] = 1;
            mapping[JGOActionType.REPLACE_PARENT_SCENE.ordinal()] = 2;
            mapping[JGOActionType.REPLACE_INCLUDE.ordinal()] = 3;
            mapping[JGOActionType.INIT_TRAY.ordinal()] = 4;
            mapping[JGOActionType.TOGGLE_TRAY.ordinal()] = 5;
            mapping[JGOActionType.CLOSE_TRAY.ordinal()] = 6;
            $EnumSwitchMapping$1 = mapping;
        }
    }
}
