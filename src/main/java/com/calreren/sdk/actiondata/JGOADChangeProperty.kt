/*
 * Action that looks up a property by the code in its first parameter and asks the lifecycle to
 * change it for the scene id in the second.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.asSceneId
import app.actiondata.asString
import com.calreren.sdk.property.PropertyCode

internal class JGOADChangeProperty(
    private val params: ActionBinding,
) : Action {
    override fun toString(): String = JGOActionType.CHANGE_PROPERTY.name

    override suspend fun execute(context: ActionContext) {
        val propertyCode = params[0].asString()
        val nid = params[1].asSceneId()

        // Null, empty or whitespace-only codes only log at info level and stop.
        if (propertyCode.isNullOrBlank()) {
            context.logger.info("JGOADChangeProperty") { "No property specified" }
            return
        }

        val property = context.properties.getProperty(PropertyCode(propertyCode))
            ?: let { context.logger.error("JGOADChangeProperty", null) { "Property not found: $propertyCode" }; return }
        context.lifecycle.changeProperty(property, nid, null)
    }
}
