package mtsactions

import actions.Action
import actions.ActionContext
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.integration.mts.JGOMTSExtension

/** Ends the card reader's scan or connection. */
class MTSDisconnectAction(private val extension: JGOMTSExtension) : Action {
    override suspend fun execute(context: ActionContext) {
        extension.disconnect()
    }

    override fun toString(): String = JGOActionType.MTS_DISCONNECT.name
}
