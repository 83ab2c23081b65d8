/*
 * Renders a destination scene into the include box that is the parent of the box holding the
 * triggering box's scene, or pushes it as a new scene instead. The destination and transition are
 * read from the `ActionBinding` arguments. The content id falls back to the triggering box's own
 * scene. `execute` first picks between pushing and rendering in place. `doReplaceParentScene` then
 * validates the target box, waits for the template, and passes the destination to the
 * included-scene renderer.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.TransitionArgs
import app.box.SceneData
import app.box.SceneKey
import app.core.IncludeBox
import com.calreren.sdk.actiondata.JGOADReplaceRootScene.Companion.ParamIndex
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.infra.JGOLogger
import app.actiondata.buildSceneKey
import app.actiondata.toContentId
import app.actiondata.toSceneId
import app.actiondata.toTransitionString

class JGOADReplaceParentScene(val params: ActionBinding) : Action {
    companion object {}

    override suspend fun execute(context: ActionContext) {
        val destination = this.destination ?: return
        val box = targetBox
        // Without a parent box to render into, the destination is pushed as a new scene.
        if (box?.parent !is JGOBox) {
            context.sceneStack.pushScene(
                destination,
                context,
                params.causeType,
                params.box,
                0
            )
            return
        }
        doReplaceParentScene(destination, context)
    }

    private suspend fun doReplaceParentScene(destination: SceneKey, context: ActionContext) {
        // `targetBox` is a getter, so it is recomputed here rather than reused from `execute`.
        val destBox = targetBox
        if (destBox == null) {
            context.logger.warn("JGOADReplaceParentScene") {
                "replaceParentScene($destination): Target box not found"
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

        // Unlike the include variant, a missing template is logged as a warning. It is checked
        // only after the box type has been validated.
        val readyTemplate =
            JGOADReplaceRootScene.readyTemplate(destination.sceneId, context).getOrNull()
        if (readyTemplate == null) {
            context.logger.warn("JGOADReplaceParentScene") {
                "replaceParentScene($destination): Ready template not found"
            }
            return
        }

        // `key` is the scene the include currently shows; null means it is empty.
        val dest = destBox.scene
        val key = dest?.let { buildSceneKey(it.templateId, it.contentId) }
        context.includedSceneRenderer.renderLocalScene(
            destination,
            key,
            destBox
        )
    }

    /**
     * Parsed once at construction from argument 2, and shared by every `destination` read.
     */
    val transition: JGOTransition? =
        TransitionArgs.parse(params.resolveArgument(2).toTransitionString())

    /**
     * Recomputed on each access, and the scene id argument is resolved twice. If the content id
     * argument does not resolve, the content id of the triggering box's scene is used.
     */
    val destination: SceneKey?
        get() {
            val destinationSceneId =
                params.resolveEnumArgument(ParamIndex.SCENE_ID).toSceneId()
            if (destinationSceneId == null ||
                !JGOSceneTemplate.isValidId(destinationSceneId)
            ) {
                return null
            }

            val contentId =
                params.resolveEnumArgument(ParamIndex.CONTENT_ID).toContentId()
                    ?: this.params.box.params.scene.contentId
            return SceneData(
                params.resolveEnumArgument(ParamIndex.SCENE_ID).toSceneId(),
                contentId,
                transition
            )
        }

    /**
     * Null whenever that parent is not a `JGOBox`.
     */
    val targetBox: JGOBox?
        get() {
            val scene = params.box.params.scene
            val box = scene.box
            return box.parent as? JGOBox
        }

    /**
     * Unlike the include variant, no source part is included, only the destination and the cause's
     * wire name.
     */
    override fun toString(): String {
        val dnsi = destination
        val p = "NAV>" + (dnsi?.let { ">dest=$it" } ?: "") +
            ";${JGOCauseType.Companion().toWireName(params.causeType)}"

        return p
    }
}
