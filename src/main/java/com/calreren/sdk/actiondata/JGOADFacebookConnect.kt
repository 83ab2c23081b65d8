package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JGOADFacebookConnect : Action {
    /**
     * Connecting runs on the main dispatcher.
     */
    override suspend fun execute(context: ActionContext) = withContext(Dispatchers.Main) {
        context.facebook.connect()
    }

    /**
     * Uses the action type name as its label.
     */
    override fun toString(): String {
        return JGOActionType.FACEBOOK_CONNECT.name
    }
}
