/*
 * Shares five string arguments through the context's share service. buildParams resolves arguments
 * 0 to 4 in order into ShareData. execute then calls the service on the main dispatcher, and the
 * immediate variant runs at once if the caller is already on the main thread.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionBinding
import actions.ActionContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bridge.ShareService
import app.actiondata.asString

internal class JGOADShare(private val params: ActionBinding) : Action {
    override suspend fun execute(context: ActionContext) {
        withContext(Dispatchers.Main.immediate) {
            context.shareService.share(
                buildParams(),
                context,
            )
        }
    }

    fun buildParams(): ShareService.ShareData {
        return ShareService.ShareData(
            params.resolveArgument(0).asString(),
            params.resolveArgument(1).asString(),
            params.resolveArgument(2).asString(),
            params.resolveArgument(3).asString(),
            params.resolveArgument(4).asString()
        )
    }

    /**
     * The text resolves all five arguments again through buildParams.
     */
    override fun toString(): String = "SHARE>" + buildParams()
}
