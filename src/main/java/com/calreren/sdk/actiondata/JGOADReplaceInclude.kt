/*
 * Renders a destination scene into an existing include box and builds a readable trace of that
 * navigation. The destination comes from a `Params` value: either argument lookups on an
 * `ActionBinding` or fixed values. Its content id falls back to the content of the scene in the
 * action's own `box`. `execute` builds the destination, then `doReplaceInclude` waits for the
 * scene template, checks that the target is an `IncludeBox`, and hands off to the included-scene
 * renderer. For TTL-caused runs it skips the render when the include now shows a different scene.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.box.SceneData
import app.box.SceneKey
import app.core.IncludeBox
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.infra.JGOLogger
import app.actiondata.buildSceneKey
import app.actiondata.toBox
import app.actiondata.toContentId
import app.actiondata.toSceneId

/**
 * Renders a new resource with the selected [app.core.IncludeBox].
 */
class JGOADReplaceInclude(
    val box: JGOBox?,
    val transition: JGOTransition?,
    val causeType: JGOCauseType,
    val params: Params
) : Action {
    companion object {}
    interface Params {
        val sceneId: JGOSceneId?
        val contentId: JGOContentId?
        val box: JGOBox?
    }

    /**
     * Each property re-resolves its argument from the binding on every read, so repeated reads
     * follow the binding's current values. Scene and content ids use the argument indexes defined
     * on `JGOADReplaceRootScene`.
     */
    data class DynamicParams(val params: ActionBinding) : Params {
        override val sceneId: JGOSceneId?
            get() {
                return params
                    .resolveEnumArgument(JGOADReplaceRootScene.Companion.ParamIndex.SCENE_ID)
                    .toSceneId()
            }

        override val contentId: JGOContentId?
            get() {
                return params
                    .resolveEnumArgument(JGOADReplaceRootScene.Companion.ParamIndex.CONTENT_ID)
                    .toContentId()
            }

        override val box: JGOBox?
            get() {
                return params
                    .resolveArgument(3)
                    .toBox()
            }
    }

    /**
     * Holds fixed values; `toString` labels them as the destination scene, the destination content
     * and the target box.
     */
    data class StaticParams(
        override val sceneId: JGOSceneId?,
        override val contentId: JGOContentId?,
        override val box: JGOBox?
    ) : Params {
        override fun toString(): String =
            "StaticParams(destinationSceneId=$sceneId, " +
                "destinationContentId=$contentId, " +
                "targetBox=$box)"
    }

    /**
     * Splits the `SceneKey` into scene and content ids and stores `targetBox` as `params.box`. Any
     * transition inside `destination` is not kept; only the separate `transition` argument is
     * used.
     */
    constructor(
        causeType: JGOCauseType,
        destination: SceneKey,
        transition: JGOTransition?,
        box: JGOBox?,
        targetBox: IncludeBox
    ) : this(
        box,
        transition,
        causeType,
        StaticParams(destination.sceneId, destination.contentId, targetBox)
    )

    override suspend fun execute(context: ActionContext) {
        // A null destination, meaning a missing or invalid scene id, makes the action do nothing.
        val sceneKey = this.destination ?: return
        doReplaceInclude(destination = sceneKey, context = context)
    }

    private suspend fun doReplaceInclude(destination: SceneKey, context: ActionContext) {
        // A failed or null template result ends the action without any log entry.
        val readyTemplate =
            JGOADReplaceRootScene.readyTemplate(destination.sceneId, context).getOrNull() ?: return

        // The render target comes from `params.box`, not from the action's own `box` field.
        val destBox = this.params.box
        if (destBox == null) {
            context.logger.warn("JGOADReplaceInclude") {
                "replaceInclude($destination): Target box not found"
            }
            return
        }

        if (destBox !is IncludeBox) {
            context.logger.report(
                RuntimeException("Cannot replace include, not an include box"),
                JGOLogger.ReportedError.Severity.CONTENT
            )
            return
        }

        val dest = destBox.scene
        val key = dest?.let { buildSceneKey(it.templateId, it.contentId) }
        // Suppose the include shows scene A. A TTL refresh aimed at A re-renders it. If the
        // include has since moved to B, the refresh for A is dropped so it cannot overwrite B. An
        // empty include (null key) always renders.
        if (causeType == JGOCauseType.CT_TTL && key != null) {
            if (!key.isSameSceneAs(destination)) {
                context.logger.debug("JGOADReplaceInclude") {
                    "Include scene changed, ignoring TTL refresh"
                }
                return
            }
        }

        // `key` describes what the include currently shows and is null when it holds no scene.
        context.includedSceneRenderer.renderLocalScene(
            destination,
            key,
            destBox
        )
    }

    /**
     * Recomputed on each access. For example, params give scene S with no content id and `box`
     * shows content C, which yields SceneData(S, C, transition).
     */
    val destination: SceneKey?
        get() {
            val destinationSceneId = params.sceneId
            if (
                destinationSceneId == null ||
                    !JGOSceneTemplate.isValidId(destinationSceneId)
            ) {
                return null
            }

            val contentId = params.contentId ?: box?.params?.scene?.contentId
            return SceneData(
                params.sceneId,
                contentId,
                transition
            )
        }

    /**
     * Produces e.g. `NAV>>src=A>dest=B;<wire name>`, omitting the src or dest part when that value
     * is null.
     */
    override fun toString(): String {
        val dnsi = destination
        val p = "NAV>" + (source?.let { ">src=$it" } ?: "") + (dnsi?.let { ">dest=$it" } ?: "") +
            ";${JGOCauseType.Companion().toWireName(causeType)}"

        return p
    }

    /**
     * Evaluated once at construction. With `DynamicParams` this resolves the binding's box
     * argument at that moment. It is null when that box is not an `IncludeBox` or holds no scene.
     */
    val source: SceneKey? =
        params.box.let { it as? IncludeBox }?.scene?.let { buildSceneKey(it.templateId, it.contentId) }
}
