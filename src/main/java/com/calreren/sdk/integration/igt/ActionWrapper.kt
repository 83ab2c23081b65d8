/*
 * Runs the wrapped action unchanged and adds a toString that reports the binding's action type
 * name.
 */
package com.calreren.sdk.integration.igt

import actions.Action
import actions.ActionBinding
import actions.ActionContext

class ActionWrapper(
    private val action: Action,
    private val params: ActionBinding
) : Action {
    override suspend fun execute(context: ActionContext) {
        action.execute(context)
    }

    override fun toString(): String = params.actionType.name
}
