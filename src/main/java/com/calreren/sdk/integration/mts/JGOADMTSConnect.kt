/*
 * Resolves card data, requires Bluetooth permission and then system access before passing the data
 * to the MTS extension's connect; each failed check logs and returns without connecting.
 */
package com.calreren.sdk.integration.mts

import app.actiondata.argumentAsString
import actions.Action
import actions.ActionBinding
import actions.ActionContext
import com.calreren.sdk.actiondata.JGOActionType
import com.calreren.sdk.infra.JGOAppPermission

class JGOADMTSConnect(
    private val binding: ActionBinding,
    private val mtsExtension: JGOMTSExtension
) : Action {
    override suspend fun execute(context: ActionContext) {
        // Card data comes from the first argument, falling back to the "track1" variable
        var cardData = binding.resolveArgument(0).argumentAsString()
        // A null or blank first argument both fall back to the "track1" variable, so an
        // empty-string argument still uses it.
        if (cardData.isNullOrBlank()) {
            cardData = context.variables.getValue("track1")?.toString()
        }

        if (cardData.isNullOrBlank()) {
            context.logger.d("JGOMTS") { "JGOADMTSConnect: Missing card data parameter" }
            return
        }

        if (!context.permissions.awaitPermissionRequest(JGOAppPermission.BLUETOOTH)) {
            context.logger.e("JGOMTS") { "JGOADMTSConnect: Bluetooth permission denied" }
            return
        }

        // Reached only once permission is granted, so system settings are never queried after a
        // denial.
        if (!context.systemSettings.requestAccess()) {
            context.logger.e("JGOMTS") { "JGOADMTSConnect: Bluetooth is disabled" }
            return
        }

        mtsExtension.connect(cardData)
    }

    /**
     * Reports the action by its type name rather than its fields.
     */
    override fun toString(): String = JGOActionType.MTS_CONNECT.name
}
