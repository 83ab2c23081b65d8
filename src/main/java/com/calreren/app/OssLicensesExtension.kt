/*
 * Resolves the OSS_LICENSES action type into an action that opens the Play services open-source
 * licenses screen; any other action type yields null.
 */
package com.calreren.app

import android.content.Intent
import androidx.annotation.Keep
import app.bridge.ActionResolver
import app.bridge.ExtensionContext
import actions.Action
import actions.ActionBinding
import actions.ActionContext
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.calreren.sdk.actiondata.JGOActionType

@Keep
class OssLicensesExtension(private val context: ExtensionContext) : ActionResolver {
    override fun getAction(params: ActionBinding): Action? = when (params.actionType) {
        JGOActionType.OSS_LICENSES -> object : Action { override suspend fun execute(actionContext: ActionContext) {
            // The explicit intent is built from the extension's application context and started
            // through the activity interactor.
            context.activityInteractor.startIntent(
                Intent(context.appContext, OssLicensesMenuActivity::class.java)
            )
        } }
        else -> null
    }
}
