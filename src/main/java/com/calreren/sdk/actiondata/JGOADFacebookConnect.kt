/*
 * Starts Facebook login requesting only public_profile on the main thread, and does nothing when
 * no main activity exists.
 */
package com.calreren.sdk.actiondata

import actions.Action
import actions.ActionContext
import app.bridge.SdkDelegate
import com.facebook.login.LoginManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class JGOADFacebookConnect : Action {
    override suspend fun execute(context: ActionContext) = withContext(Dispatchers.Main) {
        SdkDelegate.instance.activityInteractor.mainActivity?.let {
            LoginManager.getInstance().logInWithReadPermissions(it, listOf("public_profile"))
        }
        // Gives the block a Unit value whether or not let ran.
        Unit
    }

    override fun toString(): String {
        return JGOActionType.FACEBOOK_CONNECT.name
    }
}
