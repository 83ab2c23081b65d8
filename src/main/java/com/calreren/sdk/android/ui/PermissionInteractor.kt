/*
 * Copies each permission's current level from the prompts into the app permissions and then
 * resumes any caller waiting on a prompt. This runs each time the interactor reports a destroyed
 * activity, and can also be called directly.
 */
package com.calreren.sdk.android.ui

import app.bridge.ActivityInteractor
import app.util.observe
import com.calreren.sdk.infra.JGOAndroidPermissionPrompts
import com.calreren.sdk.infra.JGOAppPermission
import com.calreren.sdk.infra.JGOAppPermissions
import kotlin.coroutines.resume

internal class PermissionInteractor(
    private val perms: JGOAppPermissions,
    private val permissionPrompts: JGOAndroidPermissionPrompts,
    activityInteractor: ActivityInteractor
) {
    init {
        activityInteractor.destroyedListeners.observe {
            applyPermissionResults()
        }
    }

    /**
     * The pending request is cleared after it is resumed, so a later call finds null and does not
     * resume it again.
     */
    fun applyPermissionResults() {
        JGOAppPermission.values().forEach {
            perms.onPermissionChanged(it, permissionPrompts.getPermissionLevel(it))
        }
        // resume whoever is waiting on the permission prompt
        permissionPrompts.pendingRequest?.resume(Unit)
        permissionPrompts.pendingRequest = null
    }
}
