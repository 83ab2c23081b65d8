/*
 * Renders a scene into a tray and can flip the tray's visibility, or, when animated, re-renders
 * the scene already shown with ttlExpired set. Each argument is held as a lambda, so the
 * binding-based constructor resolves its arguments again every time a lambda is called. Execute
 * first reads the scene id and stops if it is missing. It then compares the scene and content ids
 * with the tray state's current scene to decide whether to render.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import com.calreren.sdk.box.JGOContentId
import com.calreren.sdk.box.JGOSceneId
import com.calreren.sdk.ui.JGOTray
import app.actiondata.argumentAsContentId
import app.actiondata.argumentAsFloat
import app.actiondata.argumentAsSceneId
import app.actiondata.argumentAsString

internal class JGOADToggleTray(
    private val sceneId: () -> JGOSceneId?,
    private val contentId: () -> JGOContentId?,
    private val size: () -> Float,
    private val edge: () -> JGOTray.Edge,
    private val animated: Boolean,
    private val toggleVisibility: Boolean
) : Action {

    /**
     * Argument order is edge (0), size (1), scene id (2), content id (3). Size falls back to 200
     * when argument 1 is not a float, and any unknown edge string gives LEFT. This constructor
     * always sets animated to false.
     */
    constructor(params: ActionBinding, toggleVisibility: Boolean) : this(
        sceneId = { params.resolveArgument(2).argumentAsSceneId() },
        contentId = { params.resolveArgument(3).argumentAsContentId() },
        size = { params.resolveArgument(1).argumentAsFloat() ?: 200f },
        edge = { when (params.resolveArgument(0).argumentAsString()) {
            "left" -> JGOTray.Edge.LEFT
            "top" -> JGOTray.Edge.TOP
            "right" -> JGOTray.Edge.RIGHT
            "bottom" -> JGOTray.Edge.BOTTOM
            else -> JGOTray.Edge.LEFT
        } },
        animated = false,
        toggleVisibility = toggleVisibility
    )

    /**
     * Wraps fixed values in lambdas, so every call returns the same value.
     */
    constructor(
        sceneId: JGOSceneId,
        contentId: JGOContentId?,
        size: Float,
        edge: JGOTray.Edge,
        animated: Boolean,
        toggleVisibility: Boolean
    ) : this({ sceneId }, { contentId }, { size }, { edge }, animated, toggleVisibility)

    override suspend fun execute(context: ActionContext) {
        // A null scene id logs a warning and ends the action with no render and no visibility
        // change.
        val templateId = sceneId() ?: run {
            context.logger.warn("JGOADToggleTray") { "Missing scene template ID" }
            return
        }
        val contentId = contentId()
        val scene = context.trayState.scene
        // The scene counts as changed when none is shown or when the template or content id
        // differs; for example, the same template with a null content id versus a non-null one
        // counts as changed.
        val rootSceneChanged = scene == null || scene.templateId != templateId || scene.contentId != contentId
        if (animated) {
            // Only a tray that still shows the same root scene is refreshed
            if (rootSceneChanged) {
                context.logger.debug("JGOADToggleTray") {
                    "Tray root scene changed, ignoring TTL refresh"
                }
                return
            }
            context.trayRenderer.render(
                id = templateId,
                contentId = contentId,
                trayViewportPercent = size(),
                edge = edge(),
                ttlExpired = true
            )
        } else {
            // A render happens only for a different root scene, so toggling the same scene keeps
            // its current rendering.
            if (rootSceneChanged) {
                context.trayRenderer.render(
                    id = templateId,
                    contentId = contentId,
                    trayViewportPercent = size(),
                    edge = edge(),
                    ttlExpired = false
                )
            }

            // Visibility flips whether or not a render just happened.
            if (toggleVisibility) {
                with(context.trayState) {
                    setTrayVisible(!getTrayVisible())
                }
            }
        }
    }

    /**
     * Calls each lambda, so an instance built from a binding resolves its arguments again when
     * printed.
     */
    override fun toString(): String =
        "TRAY>,mEdge=${edge()},mSize=${size()},tId=${sceneId()},cId=${contentId()}"

    companion object
}
