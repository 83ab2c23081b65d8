/*
 * Splits argument 0 on commas and asks the permissions handler to prompt for those services.
 * Nothing happens if the argument is missing.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import app.actiondata.stringArg

internal class JGOADPromptForServices(
    val data: ActionBinding
) : Action {

    override suspend fun execute(w: ActionContext) {
        val permissions = data.resolveArgument(0)
            .stringArg()
            ?.split(",")
        permissions?.let { w.permissions.promptForServices(it) }
    }

    override fun toString(): String = JGOActionType.PROMPT_FOR_SERVICES.name + ">" + data.resolveArgument(0)
}
