/*
 * Replaces the root scene in response to a navigation action, taking its scene, content,
 * transition and pop count either from fixed constructor values or from an ActionBinding that is
 * resolved again on each read. When a property name is set, execute first asks the lifecycle to
 * switch property and stops if that handled it. Otherwise it builds SceneData and pushes it onto
 * the scene stack, and a TTL cause only refreshes a root that still shows the same scene and
 * content. The companion's doReplaceRootScene obtains the template from the cache or a download,
 * records it in the rootSceneId variable, tears down the current root, reports the change and
 * renders the new scene on a background dispatcher.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.TransitionArgs
import app.box.SceneData
import app.box.SceneKey
import app.interop.toSceneStackItem
import app.actiondata.toContentIdArg
import app.actiondata.toPopArg
import app.actiondata.toSceneIdArg
import app.actiondata.toTransitionString
import com.calreren.sdk.actiondata.JGOADReplaceRootScene.Companion.ParamIndex
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.box.JGOSceneTemplate
import com.calreren.sdk.box.params.JGOTransition
import com.calreren.sdk.report.JGOReportEventType
import kotlinx.coroutines.withContext
import com.calreren.sdk.property.PropertyCode

@Suppress("UnusedPrivateClass")
private sealed interface JGOADReplaceRootSceneParams {
    val sceneId: JGOSceneId?
    val contentId: JGOContentId?
    val transition: JGOTransition?
    val pop: Int?

    data class StaticParams(
        override val sceneId: JGOSceneId?,
        override val contentId: JGOContentId?,
        override val transition: JGOTransition?,
        override val pop: Int?,
    ) : JGOADReplaceRootSceneParams

    /**
     * Every getter resolves its argument from the binding again on each access, so repeated reads
     * in execute and resolveSceneData each go back to the binding.
     */
    data class DynamicParams(val params: ActionBinding) : JGOADReplaceRootSceneParams {
        override val sceneId: JGOSceneId?
            get() = toSceneIdArg(params.resolveEnumArgument(ParamIndex.SCENE_ID))
        override val contentId: JGOContentId?
            get() = toContentIdArg(params.resolveEnumArgument(ParamIndex.CONTENT_ID))
        override val transition: JGOTransition?
            get() {
                val name = params.resolveEnumArgument(ParamIndex.TRANSITION)
                return TransitionArgs.parse(toTransitionString(name))
            }
        override val pop: Int?
            get() = toPopArg(params.resolveEnumArgument(ParamIndex.POP))
    }
}

internal class JGOADReplaceRootScene private constructor(
    val box: JGOBox?,
    val causeType: JGOCauseType,
    private val params: JGOADReplaceRootSceneParams,
    val propertyName: String?,
) : Action {

    /**
     * The cast means any SceneKey passed here must be a SceneData, or construction throws a
     * ClassCastException.
     */
    constructor(
        causeType: JGOCauseType,
        sceneData: SceneKey,
        transition: JGOTransition? = null,
        box: JGOBox? = null,
        propertyName: String? = null,
        pop: Int? = null,
    ) : this(
        box = box,
        causeType = causeType,
        params = JGOADReplaceRootSceneParams.StaticParams(
            sceneId = (sceneData as SceneData).sceneId,
            contentId = sceneData.contentId,
            transition = transition,
            pop = pop
        ),
        propertyName = propertyName
    )

    /**
     * Bound actions never carry a property name, so execute skips the property switch for them.
     */
    constructor(binding: ActionBinding) : this(
        box = binding.box,
        causeType = binding.causeType,
        params = JGOADReplaceRootSceneParams.DynamicParams(binding),
        propertyName = null
    )

    override suspend fun execute(context: ActionContext) {
        val propertyName = this.propertyName
        // A null or blank name skips the property lookup and goes straight to the normal scene
        // push.
        if (!propertyName.isNullOrBlank()) {
            val property = context.properties.getProperty(PropertyCode(propertyName))
            if (property == null) {
                context.logger.error("JGOADNavigation") {
                    "Property not found: $propertyName"
                }
            } else {
                // A true result means the lifecycle took over the navigation; on false the code
                // falls through and pushes the scene as usual.
                if (context.lifecycle.changeProperty(
                    property,
                    sceneId = params.sceneId,
                    contentId = params.contentId
                )) {
                    return
                }
            }
        }

        // Without a valid scene id the action does nothing.
        val sceneData = resolveSceneData() ?: return

        // In the case of TTL, we just want to refresh the existing scene, not change it
        val sceneKey: SceneKey = if (causeType == JGOCauseType.CT_TTL) {
            val current = toSceneStackItem(context.sceneStack)
            // If the stack has no current item, the TTL refresh goes ahead with the newly built
            // scene data.
            if (current != null && (
                    current.sceneId != sceneData.sceneId
                            || current.contentId != sceneData.contentId)
            ) {
                context.logger.info("JGOADNavigation") {
                    "Root scene changed, ignoring TTL refresh"
                }
                return
            }
            // The existing stack item is reused when it is the same scene, so the refresh keeps
            // that item rather than a new one.
            toSceneStackItem(context.sceneStack)?.takeIf { it.isSameSceneAs(sceneData) } ?: sceneData
        } else {
            sceneData
        }
        // A missing pop count is passed as 0.
        context.sceneStack.pushScene(
            sceneKey,
            context,
            causeType,
            box,
            params.pop ?: 0
        )
    }

    private fun resolveSceneData(): SceneData? {
        val templateId = params.sceneId
        // Template ids that JGOSceneTemplate rejects are treated like a missing id.
        if (templateId != null && JGOSceneTemplate.isValidId(templateId)) {
            val template = params.sceneId
            // For example, with a scene id but no content id, a box whose scene has content id X
            // yields SceneData(sceneId, X, transition), and with no box the content id stays null.
            val contentId = params.contentId ?: box?.params?.scene?.contentId
            return SceneData(
                template,
                contentId,
                params.transition
            )
        }
        return null
    }

    override fun toString(): String {
        // With no valid destination, the string is just "NAV>;" followed by the cause's wire name.
        val dest = resolveSceneData()?.let { ">dest=$it" }.orEmpty()
        val how = JGOCauseType.Companion().toWireName(causeType)
        return "NAV>$dest;$how"
    }

    companion object {
        /**
         * Returns false only when no template could be obtained; otherwise it returns the result
         * of renderRootScene.
         */
        suspend fun doReplaceRootScene(
            sceneData: SceneKey,
            context: ActionContext,
            transition: JGOTransition?,
            box: JGOBox?,
            type: JGOCauseType
        ): Boolean {
            context.logger.debug("JGOADNavigation") { "replaceRootScene($sceneData)" }
            val template = readyTemplate(sceneData.sceneId, context).getOrElse {
                context.logger.warn("JGOADNavigation", it) { "replaceRootScene($sceneData): Failed to get scene template" }
                return false
            }
            context.variables.findVariable("rootSceneId")?.setValue(template.id, true)

            // Expiration monitoring, pending image downloads and the current root scene are all
            // stopped before the report is logged and the new scene is rendered.
            context.rootRenderer.apply {
                sceneExpirationMonitor.stopMonitoring()
                imageDownloader.stopAndClearPending()
                tray.destroyRootScene()

                val oldScene = toSceneStackItem(sceneStack)
                reports.logWithParams(
                    JGOReportEventType.SCENE_CHANGE,
                    "from ($oldScene) to ($sceneData)",
                    HashMap<String, String>().apply {
                        if (box != null) {
                            // The !! makes this throw if a box is passed whose params have no
                            // scene.
                            put("button", "${box.params.scene!!.templateId}:${box.name}")
                        }
                        put("how", JGOCauseType.Companion().toWireName(type))
                        // A null key is reported as an empty string, and "from" is left out when
                        // the stack has no current item.
                        oldScene?.let { sceneKey -> put("from", sceneKey.key ?: "") }
                        put("to", sceneData.key ?: "")
                    }
                )

                // The caller stays suspended until rendering on the background dispatcher
                // finishes.
                return withContext(executor.backgroundDispatcher()) {
                    renderRootScene(sceneData, transition)
                }
            }
        }

        /**
         * A cached template is used only when the scene downloader reports that its dependencies
         * are present, and otherwise the template is downloaded. A null id gives a failure, which
         * doReplaceRootScene logs before it returns false.
         */
        internal suspend fun readyTemplate(templateId: JGOSceneId?, context: ActionContext): Result<JGOSceneTemplate> {
            if (templateId == null) return Result.failure(NullPointerException("templateId is null"))
            val instance = context.templateCache.getSceneTemplate(templateId, context.properties.getActivePropertyCode())
                ?.takeIf { context.sceneDownloader.hasDependencies(it) }
            if (instance != null) return Result.success(instance)

            return stopServicesAndFetchScene(templateId, context)
        }

        private suspend fun stopServicesAndFetchScene(
            templateId: JGOSceneId,
            context: ActionContext
        ): Result<JGOSceneTemplate> {
            // Expiration monitoring is stopped and the downloader's outstanding requests are
            // cancelled before the navigation fetch starts.
            context.rootRenderer.sceneExpirationMonitor.stopMonitoring()
            context.sceneDownloader.cancelRequests()

            // we need to download the scene
            return context.sceneDownloader.fetchSceneForNavigationAction(templateId)
        }

        /**
         * These are the keys that DynamicParams uses to look up each argument of a bound action.
         */
        enum class ParamIndex {
            SCENE_ID,
            CONTENT_ID,
            TRANSITION,
            POP;
        }
    }
}
